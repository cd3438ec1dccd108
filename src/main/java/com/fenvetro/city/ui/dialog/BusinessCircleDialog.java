/*
 * Shows a red packet in a centered popup and drives its opening. Callers set the bean and the
 * listeners before showDialog, because onCreate reads the bean at once to fill the amount, the
 * avatar, the first pay-way image and the type name, and then starts the pulse animations. A click
 * on binding.g hands selectedIndex to SelectTypeListener, and showRedPacket lets a caller push
 * back a new type, index and image. Tapping binding.d plays a pop animation, and its
 * AnimationEndListener reads this dialog through the static accessors and fires OpenListener.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.city.ui.binding.BusinessCircleBinding;
import app.main.common.view.PopAnimation;
import app.ui.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BusinessCircleDialog extends BaseCenterPopup<BusinessCircleBinding> {

    /**
     * This index is sent to SelectTypeListener on confirm. It starts at 0, matching the first pay
     * way that onCreate shows, and showRedPacket replaces it.
     */
    private int selectedIndex = 0;

    /**
     * This stays null until showRedPacket sets it, in which case AnimationEndListener falls back
     * to the first pay way's type.
     */
    private String selectedType;


    private SelectTypeListener selectTypeListener;

    private OpenListener openListener;

    private RedPacketClickBean redPacketBean;

    private String payAccount;

    private YoYo.YoYoString pulseAnimation;

    public BusinessCircleDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    /**
     * These static accessors let AnimationEndListener, a separate class, read and write this
     * dialog's private state.
     */
    public static String getSelectedType(BusinessCircleDialog dialog) {
        return dialog.selectedType;
    }

    public static String setSelectedType(BusinessCircleDialog dialog, String selectedType) {
        dialog.selectedType = selectedType;
        return selectedType;
    }

    public static RedPacketClickBean getRedPacketBean(BusinessCircleDialog dialog) {
        return dialog.redPacketBean;
    }

    public static OpenListener getOpenListener(BusinessCircleDialog dialog) {
        return dialog.openListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<RedPacketClickBean.ReceivePayWayListDTO> receivePayWayList = redPacketBean.getReceivePayWayList();
        String imgUrl = receivePayWayList.get(0).getUrl();
        // A minus sign is prefixed to the amount, so an amount of 8 shows as -8.
        String payAmount = "-" + redPacketBean.getReceivePayAmount();
        binding.k.setText(payAmount);

        ImageLoader.getInstance().loadImage(binding.c, redPacketBean.getSendAvatar());
        ImageLoader.getInstance().loadImage(binding.b, imgUrl);
        binding.l.setText(redPacketBean.getTypeName());
        binding.h.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Pulse)
                    .duration(1000)
                    .pivot(Float.MAX_VALUE,Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(binding.h);

            }
        });
        binding.d.post(new Runnable() {
            @Override
            public void run() {
                // repeat(-1) keeps this pulse running until stopPulse calls stop on the stored
                // handle.
                pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(1000)
                    .repeat(-1)
                    .pivot(Float.MAX_VALUE,Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(binding.d);
            }
        });

        binding.g.setOnClickListener(this::onConfirmClick);
        binding.d.setOnClickListener(this::onRedPacketClick);
    }

    private void onConfirmClick(View view) {
        selectTypeListener.onSelect(selectedIndex);
    }

    private void onRedPacketClick(View view) {
        // The endless pulse is stopped and any view animation cleared first, so the pop animation
        // is the only one left running on binding.d.
        stopPulse();
        binding.d.clearAnimation();

        PopAnimation scaleAnim = new PopAnimation();
        scaleAnim.enabled = true;
        scaleAnim.mode = 1;
        //动画的执行时间
        scaleAnim.setDuration(330);
        //播放模式
        scaleAnim.setRepeatMode(-1);
        //动画的差值器，主要作用是动画的速度
        scaleAnim.setInterpolator(new LinearInterpolator());
        // The open work runs when the 330 ms animation finishes, not at the moment of the tap.
        scaleAnim.setAnimationListener(new AnimationEndListener(this));
        binding.d.startAnimation(scaleAnim);

    }

    private void stopPulse() {
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
    }

    @Override
    public void onDestroy() {
        // The endless pulse is stopped before the base teardown so it does not keep running after
        // the popup is destroyed.
        stopPulse();
        super.onDestroy();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_business_circle;
    }

    @Override
    public BusinessCircleBinding getViewBinding() {
        return BusinessCircleBinding.bind(getContentView());
    }

    /**
     * Takes back a chosen pay way. The type is what OpenListener later receives, the index is what
     * confirm later sends, and the image replaces the one in binding.b.
     */
    public void showRedPacket(String selectedType, String imgUrl,int selectedIndex) {
        this.selectedType = selectedType;
        this.selectedIndex = selectedIndex;
        ImageLoader.getInstance().loadImage(binding.b, imgUrl);
    }

    public void setBean(RedPacketClickBean redPacketBean) {
        this.redPacketBean = redPacketBean;
    }

    public void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * Applies the same minus prefix as onCreate, so "12.5" shows as "-12.5" and replaces the
     * amount set from the bean.
     */
    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
        String payAmount = "-" + payAccount;
        binding.k.setText(payAmount);
    }

    public void setSelectTypeListener(SelectTypeListener selectTypeListener) {
        this.selectTypeListener = selectTypeListener;
    }

    /**
     * Back press and outside touches are disabled. The popup is destroyed on dismiss, which runs
     * onDestroy and stops the pulse.
     */
    public void showDialog() {
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(this).show();
    }

    public interface OpenListener {
        void onOpen(int redPacketId, long receiveUserId, int envelopeStatus, String type);
    }

    public interface SelectTypeListener {
        void onSelect(int selectIndex);
    }
}
