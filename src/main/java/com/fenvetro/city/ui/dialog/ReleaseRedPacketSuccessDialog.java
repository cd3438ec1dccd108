/*
 * A centred popup shown after a red packet is sent. It parses rewardInfo, a comma-separated pair,
 * into a reward line and a receive button that opens the envelope. It starts the ivAnimation
 * background frame animation in onCreate and stops it in onDestroy, and showDialog makes dismissal
 * destroy the popup.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.helper.ApplicationNavigator;
import app.city.ui.binding.DialogReleaseRedPacketSuccessBinding;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * description 发送红包成功弹窗
 */
public class ReleaseRedPacketSuccessDialog extends BaseCenterPopup<DialogReleaseRedPacketSuccessBinding> {


    private String rewardInfo;
    private String title;

    private AnimationDrawable animation;

    public ReleaseRedPacketSuccessDialog(@NonNull Context context, String rewardInfo, String title) {
        super(context);
        this.rewardInfo = rewardInfo;
        this.title = title;
    }

    /**
     * Opens the envelope by id, then closes the popup.
     */
    private void onReceiveClick(String envelopeId, View view) {
        ApplicationNavigator.openEnvelope(envelopeId);
        dismiss();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvTitle.setText(title);
        if (ObjectUtils.isNotEmpty(rewardInfo)) {
            if (rewardInfo.contains(",")) {
                // Exactly two parts are needed. "88,abc" sets the text to "最高88奖励等你来拿!" and makes
                // the button open "abc". Input like "88" or "1,2,3" leaves the text unchanged and
                // the button without a listener.
                String[] split = rewardInfo.split(",");
                if (ObjectUtils.isNotEmpty(split)) {
                    if (split.length == 2) {
                        String maxReward = split[0];
                        binding.tvReward.setText("最高" + maxReward + "奖励等你来拿!");
                        String envelopeId = split[1];
                        binding.btnReceive.setOnClickListener(v -> onReceiveClick(envelopeId, v));
                    }
                }
            }
        }

        // The ivAnimation background must be an AnimationDrawable for this cast; the reference is
        // kept so onDestroy can stop it.
        animation = (AnimationDrawable) binding.ivAnimation.getBackground();
        animation.start();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_release_red_packet_success;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup at 95% of the app width, e.g. 1026 px on a 1080 px wide window.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.95f);
    }


    public void showDialog() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .shadowBgColor(getContext().getResources().getColor(R.color.translucent_black_80))
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if the popup is destroyed before onCreate reached the animation.
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public DialogReleaseRedPacketSuccessBinding getViewBinding() {
        return DialogReleaseRedPacketSuccessBinding.bind(getContentView());
    }
}
