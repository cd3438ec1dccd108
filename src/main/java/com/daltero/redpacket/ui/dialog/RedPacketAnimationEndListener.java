/*
 * Animation listener for the red packet's flip: when the flip ends, it tells the dialog's
 * presenter to grab the packet; start and repeat events are ignored.
 */
package com.daltero.redpacket.ui.dialog;

import android.view.animation.Animation;

import app.redpacket.presenter.GrabRedPacketPresenter;

public class RedPacketAnimationEndListener implements Animation.AnimationListener {
    public final RedPacketDialog dialog;

    public RedPacketAnimationEndListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((GrabRedPacketPresenter) RedPacketDialog.presenterOf(dialog)).grab();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
