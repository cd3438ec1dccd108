/*
 * Image view that spins around its own center when startRefreshAnimation is called and stays
 * disabled, so it ignores clicks, while spinning. The animation is cleared when the view leaves
 * its window.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AppPageFreshenView extends AppCompatImageView {
    public AppPageFreshenView(@NonNull Context context) {
        super(context);
    }

    public AppPageFreshenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppPageFreshenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRefreshAnimation() {
        RotateAnimation animation = new RotateAnimation(0F, 360F,
                RotateAnimation.RELATIVE_TO_SELF, .5F, RotateAnimation.RELATIVE_TO_SELF, .5F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        // setRepeatCount(1) plays the rotation once more after the first run, so the view turns
        // twice over 1000 ms in total.
        animation.setRepeatCount(1);// -1表示设置动画无限循环, 取消动画调cancel()
        animation.setFillAfter(false);// true表示保持动画结束时的最后一帧的样式
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Disabled for the whole run, across the repeat, and enabled again only when the
                // last turn ends.
                AppPageFreshenView.this.setEnabled(false);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                AppPageFreshenView.this.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.setAnimation(animation);
        this.startAnimation(animation);
    }

    /**
     * 脱离窗口时清除动画
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.clearAnimation();
    }
}
