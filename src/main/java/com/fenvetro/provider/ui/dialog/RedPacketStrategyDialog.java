package com.fenvetro.provider.ui.dialog;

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
import app.common.provider.util.ViewClickHelper;
import g.c.a.a.c.a;
import g.z.b.b;

/**
 * @desc：红包发送策略说明dialog
 */
public class RedPacketStrategyDialog extends BaseCenterPopup<RedPacketStrategyDialogBinding> {

    public RedPacketStrategyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void V4() {
        super.V4();
        binding.closeButton.setOnClickListener(this::onCloseClick);

        SpannableString spannableString = new SpannableString("红包根据用户标签及活跃度智能派发，平台将不定期给活跃度高的用户发放幸运红包，活跃度随时间逐渐降低。");
        // 23 and 36 are char offsets into the literal above, with the end excluded, covering 13
        // characters. Rewording the text changes which characters turn black.
        spannableString.setSpan(new ForegroundColorSpan(0xFF000000), 23, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(spannableString);

        ViewClickHelper.setOnClickListener(binding.inviteButton, this::onConfirmClick);
        ViewClickHelper.setOnClickListener(binding.memberButton, this::openLevelMembership);
        ViewClickHelper.setOnClickListener(binding.releaseButton, this::openRedPacketRelease);

    }

    private void onCloseClick(View view) {
        H4();
    }

    /**
     * Like every action button here, this navigates before calling H4. closeButton only calls H4.
     */
    private void onConfirmClick(View view) {
        ApplicationNavigator.openInviteFriend();
        this.H4();
    }

    private void openLevelMembership(View view) {
        a.i().c("/user_module/activity_level_member_ship").navigation();
        this.H4();
    }

    private void openRedPacketRelease(View view) {
        a.i().c("/city_module/activity_release_red_packet").navigation();
        this.H4();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_redpacket_strategy;
    }

    public void showDialog() {
        new b.b_2(getContext())
                .I(Boolean.FALSE)
                .X(true)
                .N(false)
                .t(this)
                .b5();
    }

    @Override
    public RedPacketStrategyDialogBinding getViewBinding() {
        return RedPacketStrategyDialogBinding.bind(getContentView());
    }
}
