/*
 * Shows a bottom popup with four publish actions fanned out above a close button that turns 45
 * degrees as it opens. onCreate wires each button and starts the entrance animation, in which each
 * item slides out with an overshoot and its label fades in once that slide ends. Three actions
 * route straight to another screen by path and then dismiss. The video action first checks camera
 * and audio permission, then either opens the record screen with fixed settings or asks the host
 * activity to request them. showDialog builds the XPopup that hosts this view.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import com.fenvetro.provider.R;
import com.velradex.core.ui.activity.BaseActivity;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.common2.CommonKeys;
import app.ui.binding.PublishDialogBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc：发布动态dialog
 */
public class PublishDialog extends BaseBottomPopup<PublishDialogBinding> {
    public PublishDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Sets up the four publish buttons and the close button after super.onCreate(). The entrance
     * animation also starts here, so it plays every time this method runs.
     */
    @Override
    public void onCreate() {
        // binding is used right after this call, so the base class must have filled it by the time
        // super.onCreate() returns.
        super.onCreate();
        // Colour int 0 is fully transparent ARGB, so the popup window paints no colour of its own
        // in the status bar area.
        BarUtils.setStatusBarColor(dialog.getWindow(), 0);
        //开启入场动画
        startEntranceAnimations();

        // Each handler is a method reference with the View.OnClickListener shape, and all five end
        // by dismissing the popup.
        binding.dynamicButton.setOnClickListener(this::openReleaseDynamic);

        binding.appButton.setOnClickListener(this::openPublishApp);

        binding.redPacketButton.setOnClickListener(this::openRedPacketRelease);

        binding.videoButton.setOnClickListener(this::openVideoRecord);

        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Shared by the close-button turn and the four item moves; each label fade adds 100 ms after
     * its item lands, so a label is fully opaque about 400 ms after the start.
     */
    public static final int ANIMATION_DURATION = 300;//ms
    /**
     * Fans the items out in an arc: the outer two move a third of the screen width sideways and 78
     * dp up, the inner two a seventh and 138 dp up. On a 1080 px wide screen that is ±360 px and
     * ±154 px, because integer division drops the fraction of 1080 / 7. OvershootInterpolator
     * makes each item pass its target and spring back. The rotation and translation values are
     * absolute, so a second run on views already in place moves nothing.
     */
    private void startEntranceAnimations() {
        int screenWidth = ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();
        // 主按钮动画
        binding.closeButton.animate()
                .setDuration(ANIMATION_DURATION)
                .rotation(45f)
                .withLayer()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        //第一层动画
        binding.firstItem.animate()
                .setDuration(ANIMATION_DURATION)
                .translationX(-screenWidth / 3)
                .translationY(-SizeUtils.dp2px(78F))
                .withLayer()
                .setInterpolator(new OvershootInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The fade starts only when the item's move ends, so labels appear in the
                        // order their items land; alpha(1f) shows a change only if the layout
                        // starts the labels below full opacity.
                        binding.firstLabel.animate()
                                .setDuration(100)
                                .alpha(1f)
                                .withLayer()
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
        //第二层动画
        binding.secondItem.animate()
                .setDuration(ANIMATION_DURATION)
                .translationX(-screenWidth / 7)
                .translationY(-SizeUtils.dp2px(138F))
                .withLayer()
                .setInterpolator(new OvershootInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        binding.secondLabel.animate()
                                .setDuration(100L)
                                .alpha(1f)
                                .withLayer()
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
        // 第三层动画
        binding.thirdItem.animate()
                .setDuration(ANIMATION_DURATION)
                .translationX(screenWidth / 7)
                .translationY(-SizeUtils.dp2px(138F))
                .withLayer()
                .setInterpolator(new OvershootInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        binding.thirdLabel.animate()
                                .setDuration(100L)
                                .alpha(1f)
                                .withLayer()
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
        // 第四层动画
        binding.fourthItem.animate()
                .setDuration(ANIMATION_DURATION)
                .translationX(screenWidth / 3)
                .translationY(-SizeUtils.dp2px(78F))
                .withLayer()
                .setInterpolator(new OvershootInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        binding.fourthLabel.animate()
                                .setDuration(100L)
                                .alpha(1f)
                                .withLayer()
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Every open* handler navigates first and then calls dismiss. The route strings must match the
     * paths registered by the destination screens.
     */
    private void openReleaseDynamic(View view) {
        ARouter.getInstance().build("/dynamic_module/activity_release_dynamic").navigation();
        this.dismiss();
    }

    private void openPublishApp(View view) {
        ARouter.getInstance().build("/application_module/activity_publish_app").navigation();
        this.dismiss();
    }

    private void openRedPacketRelease(View view) {
        // Same path RedPacketStrategyDialog uses for its release button, so both popups open one
        // screen.
        ARouter.getInstance().build("/city_module/activity_release_red_packet").navigation();
        this.dismiss();
    }

    /**
     * dismiss runs right after the permission check, whether the record screen was opened or a
     * permission request was started.
     */
    private void openVideoRecord(View view) {
        onCheckPermission();
        this.dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 权限校验
     */
    @AfterPermissionGranted(104)
    private void onCheckPermission() {
        // @AfterPermissionGranted(104) makes EasyPermissions call this method again once the
        // permissions requested with code 104 are granted, so the granted branch is reached either
        // now or on that second call. The 104 in the request below must stay equal to the
        // annotation.
        if (EasyPermissions.hasPermissions(getContext(), CommonKeys.PermissionKeys.CAMERA_AND_AUDIO_PERMISSIONS)) {
            // 已经获取到权限, 执行后续逻辑
            Bundle bundle = new Bundle();
            // Six fixed int settings passed as extras to the record screen under these keys; this
            // class never reads them back.
            bundle.putInt("preview_size_ratio", 0);
            bundle.putInt("preview_size_level", 3);
            bundle.putInt("encoding_mode", 0);
            bundle.putInt("encoding_size_level", 7);
            bundle.putInt("encoding_bitrate_level", 2);
            bundle.putInt("audio_channel_num", 0);
            ARouter.getInstance().build("/video_module/activity_video_record").with(bundle).navigation();
        } else {
            // 没有获取到权限, 重新申请权限
            ((BaseActivity<?>) getContext()).permissionRequester = this;
            // Runtime permission results are delivered to the activity rather than to a popup,
            // which is why the popup is stored on the activity first. Both casts require
            // getContext() to be a BaseActivity.
            EasyPermissions.requestPermissions((Activity) getContext(), getContext().getString(R.string.request_location_permissions_hint), 104, CommonKeys.PermissionKeys.CAMERA_AND_AUDIO_PERMISSIONS);
        }
    }

    @Override
    public int getImplLayoutId() {
        // The layout must define every view used through binding: five buttons, four items and
        // four labels.
        return R.layout.dialog_publish;
    }

    public void showDialog() {
        // Outside touch and back press are left at the builder's defaults here, unlike the other
        // popups in this package; offsetY(0) adds no vertical shift.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .offsetY(0)
                .asCustom(this)
                .show();
    }

    @Override
    public PublishDialogBinding getViewBinding() {
        return PublishDialogBinding.bind(getContentView());
    }
}
