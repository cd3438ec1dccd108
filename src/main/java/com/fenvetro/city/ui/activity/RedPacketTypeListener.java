/*
 * Applies a red-packet type picked in RedPacketTypeDialog to ReleaseRedPacketPayActivity. It
 * stores the type and shows its name. For SURPRISED it shows the surprise inputs and the arrival
 * text, then recomputes the pay amount from the typed amount and the current rebate. For any other
 * type it shows the count grid instead and prices the pay label as the selected count times the
 * unit price.
 */
package com.fenvetro.city.ui.activity;

import android.view.View;

import com.fenvetro.city.ui.dialog.RedPacketTypeDialog;
import com.fenvetro.city.ui.enums.RedPacketTypeBean;

public class RedPacketTypeListener implements RedPacketTypeDialog.OnTypeSelectedListener {
  
  private final ReleaseRedPacketPayActivity activity;
  
  public RedPacketTypeListener(ReleaseRedPacketPayActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onTypeSelected(RedPacketTypeBean result) {
    activity.setRedPacketType(result);
    activity.getPayBinding().typeText.setText(result.getName());
    if (activity.getRedPacketTypeOf() == RedPacketTypeBean.SURPRISED) {
      activity.getPayBinding().surpriseGroup.setVisibility(View.VISIBLE);
      activity.getPayBinding().tradingCountGroup.setVisibility(View.GONE);
      activity.getPayBinding().arrivalText.setVisibility(View.VISIBLE);
      // 更新需要支付的红包金额
      activity.updatePayAmount();
    } else {
      activity.getPayBinding().surpriseGroup.setVisibility(View.GONE);
      activity.getPayBinding().tradingCountGroup.setVisibility(View.VISIBLE);
      activity.getPayBinding().arrivalText.setVisibility(View.GONE);
      // 更新交易金额
      activity.getPayBinding().payAmountText.setText(String.format("实付：¥%s", activity.getTradingAmountText()));
    }
  }
}
