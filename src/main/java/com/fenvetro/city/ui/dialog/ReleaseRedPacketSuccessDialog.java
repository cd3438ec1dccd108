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
import g.g.a.c.n0;
import g.z.b.g.g_2;

/**
 * description 发送红包成功弹窗
 */
public class ReleaseRedPacketSuccessDialog extends BaseCenterPopup<DialogReleaseRedPacketSuccessBinding> {


    /**
     * Expected as "maxReward,envelopeId"; any other shape leaves the reward text and button
     * handler unset.
     */
    private String rewardInfo;
    private String title;

    private AnimationDrawable animation;

    public ReleaseRedPacketSuccessDialog(@NonNull Context context, String rewardInfo, String title) {
        super(context);
        this.rewardInfo = rewardInfo;
        this.title = title;
    }

    private void onReceiveClick(String envelopeId, View view) {
        ApplicationNavigator.open(envelopeId);
        H4();
    }


    @Override
    public void V4() {
        super.V4();
        binding.tvTitle.setText(title);
        // Only a value with a comma that splits into exactly two parts is used. "88,abc" shows 88
        // and opens abc, while "1,2,3" or "88," sets nothing.
        if (n0.x(rewardInfo)) {
            if (rewardInfo.contains(",")) {
                String[] split = rewardInfo.split(",");
                if (n0.y(split)) {
                    if (split.length == 2) {
                        String maxReward = split[0];
                        binding.tvReward.setText("最高" + maxReward + "奖励等你来拿!");
                        String envelopeId = split[1];
                        // The button gets a handler only on this path. Otherwise tapping it does
                        // nothing here.
                        binding.btnReceive.setOnClickListener(v -> onReceiveClick(envelopeId, v));
                    }
                }
            }
        }

        // ivAnimation's background must be an AnimationDrawable, or the cast throws.
        animation = (AnimationDrawable) binding.ivAnimation.getBackground();
        animation.start();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_release_red_packet_success;
    }

    @Override
    public int getMaxWidth() {
        // Width is capped at 95% of g_2.w, e.g. 1080 gives 1026.
        return (int) (g_2.w(getContext()) * 0.95f);
    }


    public void show() {
        new g.z.b.b.b_2(getContext())
                .I(false)
                .X(true)
                .p0(R.color.translucent_black_80)
                .N(false)
                .R(true)
                .i0(PopupAnimation.NoAnimation)
                .t(this)
                .b5();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when V4 never ran, so there is nothing to stop.
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public DialogReleaseRedPacketSuccessBinding getViewBinding() {
        return DialogReleaseRedPacketSuccessBinding.bind(getContentView());
    }
}
