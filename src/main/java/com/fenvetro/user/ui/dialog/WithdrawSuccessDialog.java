package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.user.databinding.DialogWithdrawSuccessBinding;
import g.z.b.b;

/**
 * 提现成功弹窗
 */
public class WithdrawSuccessDialog extends BaseCenterPopup<DialogWithdrawSuccessBinding> {

    private String amount;

    public WithdrawSuccessDialog(@NonNull Context context, String amount) {
        super(context);
        this.amount = amount;
    }

    private void onCloseClick(View view) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        // amount is inserted unchanged: "50" gives 恭喜您,成功提现50LKB, and null prints "null". The unit
        // here is LKB, not the LKT used on recharge.
        binding.tvAmount.setText(String.format("恭喜您,成功提现%sLKB", amount));
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public DialogWithdrawSuccessBinding getViewBinding() {
        return DialogWithdrawSuccessBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_withdraw_success;
    }

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .i0(PopupAnimation.ScaleAlphaFromCenter)
                .t(this).b5();
    }
}
