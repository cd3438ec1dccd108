package com.DalteRo.citybei.ui;

import android.animation.Animator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.DalteRo.citybei.LChatAppliction;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvetro.user.ui.dialog.UserAgreementDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.taobao.sophix.SophixManager;

import app.binding.ActivitySplashBinding;
import app.presenter.SplashPresenter;
import app.feed.view.SplashView;
import com.blankj.utilcode.util.ActivityUtils;
import com.fm.openinstall.OpenInstall;

/**
 * Splash screen. The logo, title and detail views stay hidden, then animate in after a short
 * delay. The end of the logo animation asks the presenter where to go, and the SplashView
 * callbacks open the chosen screen.
 */
public class SplashActivity extends BaseMvpActivity<ActivitySplashBinding, SplashPresenter> implements YoYo.AnimatorCallback, SplashView {
    private Handler handler;
    public static final int ANIMATION_DURATION_MS = 1000;
    public static final int SPLASH_DELAY_MS = 600;

    private  Runnable startAnimationRunnable;


    private void onAgreementClick(View view) {
        presenter.enterApp();
    }

    private void showBounceLogo(Animator animator) {
        binding.icon.setVisibility(View.VISIBLE);
    }

    private void showRubberView(Animator animator) {
        binding.titleText.setVisibility(View.VISIBLE);
    }

    private void showFadeView(Animator animator) {
        binding.detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * All three animations run together for 1000 ms. Only the logo animation has an end callback,
     * so navigation starts once, about 1600 ms after prepareAnimations.
     */
    private void startAnimations() {
        // 启动 BounceInDown 动画
        YoYo.with(Techniques.BounceInDown)
                .duration(ANIMATION_DURATION_MS)
                .onStart(this::showBounceLogo)
                .onEnd(this)
                .playOn(binding.icon);

        // 启动 RubberBand 动画
        YoYo.with(Techniques.RubberBand)
                .duration(ANIMATION_DURATION_MS)
                .onStart(this::showRubberView)
                .playOn(binding.titleText);

        // 启动 FadeIn 动画
        YoYo.with(Techniques.FadeIn)
                .duration(ANIMATION_DURATION_MS)
                .onStart(this::showFadeView)
                .playOn(binding.detailLayout);
    }

    /**
     * The views must start invisible because each animation's onStart callback is what makes its
     * view visible.
     */
    private void prepareAnimations() {
        binding.icon.setVisibility(View.INVISIBLE);
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.detailLayout.setVisibility(View.INVISIBLE);
        // 设置延迟
        handler = new Handler();
        startAnimationRunnable=() -> {
            // 启动动画
            startAnimations();
        };
        handler.postDelayed(startAnimationRunnable, SPLASH_DELAY_MS);
    }

    @Override
    public void showUserAgreement() {
        // Agreeing to the terms calls presenter.enterApp.
        UserAgreementDialog userAgreementDialog = new UserAgreementDialog(this);
        userAgreementDialog.show();
        userAgreementDialog.setAgreeListener(this::onAgreementClick);
    }

    @Override
    public void openSplashVideo() {
        ActivityUtils.startActivity(SplashVideoActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // A launcher start while this task already has other activities finishes the splash, so
        // the running task is shown instead of starting the flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                // Returning here skips the animations, the OpenInstall init and the patch query.
                return;
            }
        }
        prepareAnimations();

        OpenInstall.init(LChatAppliction.getInstance());

        // 查询上次有没更新的补丁
        SophixManager.getInstance().queryAndLoadNewPatch();

    }

    @Override
    public void openSplashAd() {
        ActivityUtils.startActivity(BLOOMADActivity.class);
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * Called by YoYo when the logo's BounceInDown animation ends.
     */
    @Override
    public void call(Animator animator) {
        presenter.checkAuditAndNavigate();
    }

    @Override
    public ActivitySplashBinding inflateBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void closeSplash() {
        // The zero transition makes the splash close without an exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isDoubleBackExit() {
        return true;
    }

    @Override
    public void onDestroy() {
        // 在 onDestroy 方法中清理动画
        binding.icon.clearAnimation();
        binding.titleText.clearAnimation();
        binding.detailLayout.clearAnimation();

        // 移除延迟的 Runnable，防止 Activity 被销毁后仍然执行动画
        if (handler != null && startAnimationRunnable != null) {
            handler.removeCallbacks(startAnimationRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void openAudit() {
        ActivityUtils.startActivity(AuditActivity.class);
    }
}
