/*
 * Shows a centered popup with an endlessly bobbing image and a grab button. onCreate wires the
 * button and starts a ValueAnimator on binding.d, and onDestroy cancels it. The button posts video
 * page event 2 and then dismisses.
 */
package com.fenvetro.city.ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.fenvetro.provider.event.VideoPageEvent;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.main.city.binding.NewlywedsGrabRedPacketBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class NewlywedsGrabRedPacketDialog extends BaseCenterPopup<NewlywedsGrabRedPacketBinding> {

    private ValueAnimator animator;

    public NewlywedsGrabRedPacketDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.b.setOnClickListener(this::onGrabClick);
        setTranslateAnimation(binding.d);
    }


    private void setTranslateAnimation(ImageView view) {

        // The values run 0 → -25 → 0, so each 2000 ms cycle lifts the view 25 pixels and lowers it
        // back. The interpolator eases the whole cycle, not each half separately.
        animator = ValueAnimator.ofInt(0,-25,0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator ani) {
                    int value = (int) ani.getAnimatedValue();
                    System.out.println(value);
                    view.setTranslationY(value);
                    view.requestLayout();
                }
            });
            // RESTART with an INFINITE count repeats the same up-and-down cycle until cancel is
            // called.
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(2000);
            animator.start();
    }

    @Override
    public void onDestroy() {
        // The listeners are removed and the animator cancelled so the endless animation stops
        // updating the view once the popup is destroyed.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        super.onDestroy();
    }

    private void onGrabClick(View view) {
        VideoPageEvent.post(2);
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_newlyweds_grab_red_packet;
    }

    @Override
    public int getMaxWidth() {
        // The popup is 95% of the app width, so 1080 px gives 1026.
        return (int)(XPopupUtils.getAppWidth(getContext()) * 0.95f);
    }

    public void showDialog() {
        // There is no open animation, and back press and outside touches cannot close the popup.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false).autoOpenSoftInput(true).popupAnimation(PopupAnimation.NoAnimation).asCustom(this).show();
    }

    @Override
    public NewlywedsGrabRedPacketBinding getViewBinding() {
        return NewlywedsGrabRedPacketBinding.bind(getContentView());
    }

}
