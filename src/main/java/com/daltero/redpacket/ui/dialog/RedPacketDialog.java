/*
 * Center popup for opening a red packet. It shows the sender's name and avatar and a pulsing open
 * button. Tapping that button flips it, and when the flip ends RedPacketAnimationEndListener calls
 * grab on the presenter. Results come back through dismissDialog, openRecords and showNoRedPacket,
 * while the getters expose the packet id, resource id and type through the view interface. The
 * pulse handle is kept so that onDismiss can stop it and clear any flip before the base dismissal.
 */
package com.daltero.redpacket.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daltero.redpacket.R;
import com.daltero.redpacket.enums.RedPacketTypeEnums;
import com.daltero.redpacket.ui.RedpacketRecordsActivity;
import com.velradex.core.ui.dialog.BaseMvpConterPopup;

import app.common.core.util.FlipAnimation;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;
import app.redpacket.databinding.DialogRedPacketBinding;
import app.redpacket.presenter.GrabRedPacketPresenter;
import app.redpacket.presenter.view.GrabRedPacketView;
import app.framework.mvp.base.BasePresenter;
import com.lxj.xpopup.XPopup;

public class RedPacketDialog extends BaseMvpConterPopup<DialogRedPacketBinding, GrabRedPacketPresenter> implements GrabRedPacketView {
    private String userName;
    private String avatarUrl;
    private String redPacketId;
    private String resourceId;
    private RedPacketTypeEnums redPacketType;
    /**
     * Handle of the running pulse; null until the posted runnable runs, and reset to null on
     * dismiss.
     */
    private YoYo.YoYoString pulse;

    public RedPacketDialog(@NonNull Context context, String userName, String avatarUrl, String redPacketId, String resourceID, RedPacketTypeEnums type) {
        super(context);
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.redPacketId = redPacketId;
        this.resourceId = resourceID;
        this.redPacketType = type;
    }

    // Lets the animation listener reach the dialog's presenter.
    public static BasePresenter presenterOf(RedPacketDialog dialog) {
        return dialog.presenter;
    }

    @Override
    public DialogRedPacketBinding getViewBinding() {
        return DialogRedPacketBinding.bind(getContentView());
    }

    private void onFollowClick(View v) {
        // Clears any view animation on the button so the flip replaces it rather than stacking.
        binding.ivOpen.clearAnimation();
        FlipAnimation animation = new FlipAnimation();
        animation.reverse = true;
        animation.axis = 1;
        animation.setDuration(330);
        animation.setRepeatMode(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        // The grab happens in the end callback, so it runs only after the 330 ms flip finishes.
        animation.setAnimationListener(new RedPacketAnimationEndListener(this));
        binding.ivOpen.startAnimation(animation);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvTitle.setText(String.format("%s的红包", userName));
        ImageLoader.getInstance().load(binding.ivFace, avatarUrl);
        binding.tvFollowName.setText(String.format("关注%s",userName));
        // Posted so the pulse starts once the button is attached and laid out.
        binding.ivOpen.post(new Runnable() {
            @Override
            public void run() {
                pulse = YoYo.with(Techniques.Pulse)
                        .duration(1000)
                        .repeat(Animation.INFINITE)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(binding.ivOpen);
            }
        });
        // Tapping the open button starts the flip that leads to the grab.
        ViewClickHelper.setOnClick(binding.ivOpen, this::onFollowClick);
    }

    @Override
    public void onDismiss() {
        // Stops the pulse and drops the handle, so a second dismiss skips the stop.
        if (pulse != null) {
            pulse.stop();
            pulse = null;
        }
        binding.ivOpen.clearAnimation();
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_redpacket;
    }

    public void showPopup() {
        // Same popup options as the other dialogs: no closing by back press or outside tap, and
        // destroyed on dismiss.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void openRecords() {
        RedpacketRecordsActivity.start(redPacketId);
    }

    @Override
    public GrabRedPacketPresenter getPresenter() {
        // Builds a new presenter on every call.
        return new GrabRedPacketPresenter();
    }

    @Override
    public String getRedPacketId() {
        return redPacketId;
    }

    @Override
    public String getResourceID() {
        return resourceId;
    }

    @Override
    public RedPacketTypeEnums getRedPacketTypeEmuns() {
        return redPacketType;
    }

    @Override
    public void showNoRedPacket() {
        // Opens the empty-packet popup with the same sender and packet id, so its records link
        // points to this packet.
        new NoRedPacketDialog(getContext(), userName, avatarUrl, redPacketId).show();
    }
}
