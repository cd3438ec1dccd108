/*
 * Hosts the main screen: a five-slot bottom bar whose middle slot is empty, a ViewPager with pages
 * 0 to 3, and an add icon that opens the publish dialog. The tab listener maps bar slots to pages
 * and repaints the status bar for each tab. Each presenter resume reloads user info, the IM
 * connection, the notice and the integral progress, and showNotice and showNoticeDialog implement
 * the NoticeView callbacks. After a video upload event, the screen switches tabs and plays a
 * fade-in banner that a 2-second timer fades out again; that timer is shared by the animation
 * methods and onDestroy.
 */
package com.DalteRo.citybei.ui;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.ui.dialog.NoticeDialog;
import com.DalteRo.citybei.ui.dialog.RegisterRewardDialog;
import com.DalteRo.citybei.weiget.bottom_bar.BottomBar;
import com.DalteRo.citybei.weiget.bottom_bar.BottomBarTab;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenvetro.chat.ui.enums.ChatTopBean;
import com.fenvetro.provider.event.VideoSuccessEvent;
import com.fenvetro.provider.ui.dialog.PublishDialog;
import com.velradex.core.ui.activity.BaseActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;

import chat.notice.NoticeSettingManager;
import app.helper.ThemeUtils;
import app.binding.ActivityMainBinding;
import app.presenter.MainPresenter;
import app.feed.view.NoticeView;
import app.main.adapter.MainPagerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/lchat_module/activity_main")
public class MainActivity extends BaseMvpActivity<ActivityMainBinding, MainPresenter> implements NoticeView {
    /**
     * Tints for batIcon, built in initListeners and applied by updateStatusBar: selected on bar
     * slots 1 and 3, normal on 0 and 4.
     */
    private ColorStateList normalTint;
    private ColorStateList selectedTint;
    private RegisterRewardDialog registerRewardDialog;
    /**
     * Non-null only while the 2-second hold of the upload banner is running.
     */
    private CountDownTimer splashTimer;

    @Override
    public boolean isDoubleBackExit() {
        return true;
    }

    @Override
    public boolean shouldCheckGps() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ActivityUtils.finishOtherActivities(MainActivity.class);
        KeyboardUtils.hideSoftInput(this);
        selectedTint = ColorStateList.valueOf(getResources().getColor(R.color.color_20212f));
        normalTint = ColorStateList.valueOf(getResources().getColor(R.color.color_f3f3f4));
        mBinding.contentPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with pages 0 to 3 keeps every page's fragment alive.
        mBinding.contentPager.setOffscreenPageLimit(3);
        mBinding.bottomBar.addItem(new BottomBarTab(MainActivity.this, R.mipmap.ic_main_chat, R.mipmap.ic_main_chat_select, "聊天"));
        mBinding.bottomBar.addItem(new BottomBarTab(MainActivity.this, R.mipmap.ic_main_app, R.mipmap.ic_main_app_select, "应用"));
        // Slot 2 has no icons or text and selects no page, which is why the listener shifts the
        // later slots down by one.
        mBinding.bottomBar.addItem(new BottomBarTab(MainActivity.this, -1, -1, ""));
        mBinding.bottomBar.addItem(new BottomBarTab(MainActivity.this, R.mipmap.ic_main_find, R.mipmap.ic_main_find_select, "发现"));
        mBinding.bottomBar.addItem(new BottomBarTab(MainActivity.this, R.mipmap.ic_main_my, R.mipmap.ic_main_my_select, "我的"));
        mBinding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Slots 0 and 1 map to the same page numbers, slot 2 returns with no page change
                // or status bar update, and slots 3 and 4 become pages 2 and 3, e.g. tapping the
                // last tab shows page 3. Slot 0 also calls showNoticeIfDisabled.
                if (position == 0) {
                    NoticeSettingManager.getInstance().showNoticeIfDisabled(MainActivity.this);
                } else if (position == 2) {
                    return;
                } else if (position == 3 || position == 4) {
                    position = position - 1;
                }
                updateStatusBar();
                mBinding.contentPager.setCurrentItem(position, false);
            }
        });

        // Bar position 3 starts the screen on pager page 2, unless a fresh start asks for another
        // bar position in key_system_web_skip (read again in onNewIntent).
        mBinding.bottomBar.setCurrentItem(getIntent().getIntExtra("key_system_web_skip", 3));
        mBinding.addIcon.setOnClickListener(v -> openPublishDialog(v));
    }

    @Override
    public void showNoticeDialog(String title, String content) {
        // Title and content are used only when the dialog is first built, so later calls re-show
        // the same dialog if it is hidden and do nothing if it is already visible.
        if (registerRewardDialog == null) {
            registerRewardDialog = new RegisterRewardDialog(this, title, content);
            registerRewardDialog.setOnStartVideoListener(v -> switchToFindTab(v));
        }
        if (!registerRewardDialog.isShow()) {
            registerRewardDialog.showRewardPopup();
        }
    }


    @Override
    public void applyLightStatusBar() {
        if (mBinding != null && mBinding.bottomBar != null) {
            updateStatusBar();
        }
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // All four requests run on every presenter resume, not only on first start.
        presenter.loadUserInfo();
        presenter.connectRongIm();
        presenter.loadNotice();
        presenter.loadIntegralProgress();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCountEvent(ChatTopBean chatTopBean) {
        // Only the SYSTEM_MESSAGES value updates the badge, and the count goes on bar slot 0.
        if (chatTopBean == ChatTopBean.SYSTEM_MESSAGES) {
            mBinding.bottomBar.getItem(0).setUnreadCount(chatTopBean.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoSuccessEvent videoSuccessEvent) {
        //上传成功
        mBinding.bottomBar.setCurrentItem(3);
        showVideoSuccessImage(videoSuccessEvent.getBitmap());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from animating the banner after the screen is gone.
        cancelSplashTimer();
    }

    private void updateStatusBar() {
        // Posted to the bottom bar's queue, so the current position is read when the runnable runs
        // rather than at call time; nothing changes unless ThemeUtils.isCustomStatusBar() is true.
        mBinding.bottomBar.post(new Runnable() {
            @Override
            public void run() {
                if (ThemeUtils.isCustomStatusBar()) {
                    switch (mBinding.bottomBar.getCurrentItemPosition()) {
                        // Case 1 falls into case 3, so slot 1 gets light status bar mode plus the
                        // themed colour and selected tint, while slot 3 keeps whatever mode was
                        // set before.
                        case 1:
                            QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                            // 继续设置状态栏颜色
                        case 3:
                            BarUtils.setStatusBarColor(MainActivity.this, BaseActivity.statusBarColor);
                            mBinding.bottomBar.setBackgroundColor(BaseActivity.statusBarColor);
                            mBinding.batIcon.setImageTintList(selectedTint);
                            break;
                        // Slots 0 and 4 use dark mode on a white bar with the normal tint; slot 2
                        // has no case, and the tab listener never reaches here for it.
                        case 0:
                        case 4:
                            QMUIStatusBarHelper.setStatusBarDarkMode(MainActivity.this);
                            BarUtils.setStatusBarColor(MainActivity.this, Color.WHITE);
                            mBinding.bottomBar.setBackgroundColor(Color.WHITE);
                            mBinding.batIcon.setImageTintList(normalTint);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 显示视频上传成功的提示
     */
    private void showVideoSuccessImage(Bitmap bitmap) {
        // Hiding first and clearing any running animation restarts the sequence from the hidden
        // state if another upload event arrives mid-animation.
        mBinding.videoLayout.setVisibility(View.GONE);
        mBinding.videoLayout.clearAnimation();
        YoYo.with(Techniques.FadeInDown)
                .duration(600)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        mBinding.videoLayout.setVisibility(View.VISIBLE);
                        mBinding.videoIcon.setImageBitmap(bitmap);
                    }
                })
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        startSplashCountdown();
                    }
                })
                .playOn(mBinding.videoLayout);
    }

    /**
     * 设置停留时间
     */
    private void startSplashCountdown() {
        // Cancelling any earlier timer keeps a single countdown, so the banner stays up for 2
        // seconds after the last fade-in ends.
        cancelSplashTimer();
        // 2000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        splashTimer = new CountDownTimer(2000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Cleared first so a later cancelSplashTimer doesn't act on a finished timer.
                splashTimer = null;
                if (mBinding.videoLayout != null) {
                    mBinding.videoLayout.clearAnimation();
                    YoYo.with(Techniques.FadeOutUp)
                            .duration(300)
                            .onStart(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {

                                }
                            })
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    // The banner is set to GONE only after the 300 ms fade-out
                                    // ends, and it stays hidden until the next upload event.
                                    mBinding.videoLayout.setVisibility(View.GONE);
                                }
                            })
                            .playOn(mBinding.videoLayout);
                }
            }
        };
        splashTimer.start();
    }

    /**
     * 注销
     */
    private void cancelSplashTimer() {
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
    }

    private void openPublishDialog(View v) {
        PublishDialog dialog = new PublishDialog(MainActivity.this);
        dialog.showDialog();
    }

    private void switchToFindTab(View v) {
        mBinding.bottomBar.setCurrentItem(3);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public ActivityMainBinding inflateBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showNotice(NoticeBean tag) {
        new NoticeDialog(this, tag).showNoticePopup();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Without the extra, a new intent selects bar slot 1, while a fresh start without it
            // uses slot 3 in initListeners.
            int position = intent.getIntExtra("key_system_web_skip", 1);
            if (mBinding != null && mBinding.bottomBar != null) {
                mBinding.bottomBar.setCurrentItem(position);
            }
        }


    }

}
