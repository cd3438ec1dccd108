/*
 * Centre popup built on BaseCenterPopup: the layout id and bind step give it a
 * DialogPaySuccessBinding. onCreate fills the texts and wires confirm, and showPopup configures
 * XPopup and shows the popup.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogPaySuccessBinding;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseCenterPopup;

/**
 * Tells the user the payment went through; confirm closes it and calls the listener.
 */
public class PaySuccessDialog extends BaseCenterPopup<DialogPaySuccessBinding> {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Optional; if left null, confirm only dismisses.
     */
    private OnConfirmListener listener;

    public PaySuccessDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pay_success;
    }

    @Override
    public DialogPaySuccessBinding getViewBinding() {
        return DialogPaySuccessBinding.bind(getContentView());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvTitle.setText("支付成功");
        binding.btnConfirm.setText("确定");
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Dismisses before notifying, so the listener runs with the popup already closing.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void showPopup() {
        // Back press and outside taps cannot close it, leaving confirm as the only way out;
        // isDestroyOnDismiss frees it after closing.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        show();
    }
}
