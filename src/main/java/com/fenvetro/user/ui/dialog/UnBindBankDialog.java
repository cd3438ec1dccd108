/*
 * Shows a bottom sheet with a cancel button and a confirm button. Cancel only dismisses. Confirm
 * passes its click to the listener stored by setConfirmListener and then dismisses. showDialog
 * opens the sheet with back press and outside touches turned off, so from this class it closes
 * only through these two buttons.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.modules.user.databinding.DialogBankUnbindBinding;
import com.lxj.xpopup.XPopup;

import org.jetbrains.annotations.NotNull;

/**
 * 银行卡解绑弹窗
 */
public class UnBindBankDialog extends BaseBottomPopup<DialogBankUnbindBinding> {

    private View.OnClickListener clickListener;

    public UnBindBankDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * clickListener is never null-checked, so setConfirmListener must be called before confirm is
     * tapped or this throws NullPointerException. The listener runs before dismiss.
     */
    private void onConfirmClick(View view) {
        clickListener.onClick(view);
        dismiss();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Both handlers are attached in onCreate. The listener itself is read only when confirm is
        // tapped, so setConfirmListener may come after showDialog, as long as it comes before the
        // tap.
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bank_unbind;
    }

    /**
     * Returns this so the call can be chained straight into showDialog.
     */
    public UnBindBankDialog setConfirmListener(View.OnClickListener x){
        this.clickListener=x;
        return this;
    }

    @Override
    public DialogBankUnbindBinding getViewBinding() {
        return DialogBankUnbindBinding.bind(getContentView());
    }

    public void showDialog() {
        // No popupAnimation is set here, so the builder's default animation for this popup type
        // applies.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .asCustom(this).show();
    }
}
