/*
 * Shows a centered popup confirming a recharge. The constructor stores the amount and bonus
 * strings, and onCreate writes them into the layout and wires the close button to dismiss.
 * showDialog builds the popup with back press and outside touches turned off, so within this class
 * only the close button's handler dismisses it.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.user.databinding.DialogRechargeSuccessBinding;
import com.lxj.xpopup.XPopup;

/**
 * 充值成功弹窗
 */
public class RechargeSuccessDialog extends BaseCenterPopup<DialogRechargeSuccessBinding> {

    private String amount;
    private String bonus;

    public RechargeSuccessDialog(@NonNull Context context, String amount, String bonus) {
        super(context);
        this.amount = amount;
        this.bonus = bonus;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // amount is inserted as-is: "100" gives 恭喜您,成功充值100LKT, and a null amount prints as the
        // text null.
        binding.tvAmount.setText(String.format("恭喜您,成功充值%sLKT", amount));
        // TextUtils.isEmpty treats null and "" alike, so either one removes the bonus line with
        // GONE instead of showing an empty message.
        if (!TextUtils.isEmpty(bonus)) {
            binding.tvBonus.setVisibility(VISIBLE);
            binding.tvBonus.setText(String.format("套餐充值赠送%sLKT", bonus));
        } else {
            binding.tvBonus.setVisibility(GONE);
        }
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public DialogRechargeSuccessBinding getViewBinding() {
        return DialogRechargeSuccessBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_success;
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this).show();
    }
}
