/*
 * Shows a centered popup that explains how red packets are handed out, with part of the text set
 * in black. Its buttons invite friends, open the membership level screen, release a red packet, or
 * close. Each action navigates and then dismisses, and showDialog turns off outside-touch and
 * back-press dismissal.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.provider.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.binding.RedPacketStrategyDialogBinding;
import app.helper.ApplicationNavigator;
import app.common.util.ViewClickHelper;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @desc：红包发送策略说明dialog
 */
public class RedPacketStrategyDialog extends BaseCenterPopup<RedPacketStrategyDialogBinding> {

    public RedPacketStrategyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.closeButton.setOnClickListener(this::onCloseClick);

        // SpannableString wraps the fixed text so that a colour span can cover part of it without
        // changing the characters.
        SpannableString spannableString = new SpannableString("红包根据用户标签及活跃度智能派发，平台将不定期给活跃度高的用户发放幸运红包，活跃度随时间逐渐降低。");
        // 24 and 37 are char offsets into the literal above, with the end excluded, covering 13
        // characters. Rewording the text changes which characters turn black.
        spannableString.setSpan(new ForegroundColorSpan(0xFF000000), 24, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(spannableString);

        ViewClickHelper.setOnClickListener(binding.inviteButton, this::onConfirmClick);
        ViewClickHelper.setOnClickListener(binding.memberButton, this::openLevelMembership);
        ViewClickHelper.setOnClickListener(binding.releaseButton, this::openRedPacketRelease);

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Like every action button here, this navigates before calling dismiss. closeButton only calls dismiss.
     */
    private void onConfirmClick(View view) {
        ApplicationNavigator.openInviteFriend();
        this.dismiss();
    }

    private void openLevelMembership(View view) {
        // ARouter path string; it must match the path under which the membership screen is
        // registered.
        ARouter.getInstance().build("/user_module/activity_level_member_ship").navigation();
        this.dismiss();
    }

    private void openRedPacketRelease(View view) {
        // Same path PublishDialog uses for its red packet button, so both popups open the same
        // screen.
        ARouter.getInstance().build("/city_module/activity_release_red_packet").navigation();
        this.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_redpacket_strategy;
    }

    public void showDialog() {
        // Outside touch and back press cannot close this popup, so it closes only through its four
        // buttons, each of which calls dismiss.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show();
    }

    @Override
    public RedPacketStrategyDialogBinding getViewBinding() {
        return RedPacketStrategyDialogBinding.bind(getContentView());
    }
}
