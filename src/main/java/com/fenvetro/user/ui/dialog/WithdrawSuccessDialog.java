/*
 * Shows a centered popup confirming a withdrawal, with the constructor's amount written into a
 * message in onCreate and a close button that dismisses. showPopup opens it with back press and
 * outside touches turned off and a scale-and-fade animation.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.user.databinding.DialogWithdrawSuccessBinding;
import com.lxj.xpopup.XPopup;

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
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // amount is inserted as-is: "50" gives 恭喜您,成功提现50LKB, and null prints as null.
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

    public void showPopup() {
        // The same builder options are used as in the other popups of this group, so the popup
        // closes through the close button's dismiss.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this).show();
    }
}
