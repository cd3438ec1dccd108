/*
 * Completes a BusinessCircleDialog's open step when its tap animation ends. It makes sure a
 * pay-way type is chosen, reports the open to the dialog's OpenListener, then closes the popup.
 */
package com.fenvetro.city.ui.dialog;

import android.text.TextUtils;
import android.view.animation.Animation;

import com.fenvetro.city.bean.RedPacketClickBean;

import java.util.List;

public class AnimationEndListener implements Animation.AnimationListener{

    public final BusinessCircleDialog dialog;

    public AnimationEndListener(BusinessCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When no type was picked, the first entry of the red packet's pay-way list is used, so
        // that list must hold at least one item.
        if (TextUtils.isEmpty(BusinessCircleDialog.getSelectedType(dialog))) {
            List<RedPacketClickBean.ReceivePayWayListDTO> receivePayWayList = BusinessCircleDialog.getRedPacketBean(dialog).getReceivePayWayList();
            BusinessCircleDialog.setSelectedType(dialog, receivePayWayList.get(0).getType());
        }
        BusinessCircleDialog.getOpenListener(dialog).onOpen(BusinessCircleDialog.getRedPacketBean(dialog).getRedPacketId(), BusinessCircleDialog.getRedPacketBean(dialog).getReceiveUserId(), 1, BusinessCircleDialog.getSelectedType(dialog));
        dialog.dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
