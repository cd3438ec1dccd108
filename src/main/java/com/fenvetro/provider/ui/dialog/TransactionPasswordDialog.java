/*
 * Shows a bottom popup with a separated-box password field and hands the completed entry to an
 * OnPasswordInputListener. onCreate registers a SeparatedEditText listener whose completion
 * callback hides the keyboard, passes the text on and dismisses the popup. showDialog turns off
 * dismissal by outside touch and back press.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.provider.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.ui.binding.TransactionPasswordDialogBinding;

/**
 * @desc：输入交易密码dialog
 */
public class TransactionPasswordDialog extends BaseBottomPopup<TransactionPasswordDialogBinding> {
    /**
     * Set once in the constructor and read only in the completion callback.
     */
    private OnPasswordInputListener listener;
    public interface OnPasswordInputListener {
        void onPasswordInput(CharSequence password);
    }

    /**
     * listener may be null. Entered input is then not delivered, but the dialog still calls dismiss.
     */
    public TransactionPasswordDialog(@NonNull Context context, OnPasswordInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // For each value delivered to textCompleted, the KeyboardUtils call and the listener run only when a
        // listener exists. dismiss runs in both cases.
        binding.passwordInput.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence charSequence) {
                if (listener != null){
                    // The keyboard is hidden through this popup's own window, which must still
                    // exist, so this step comes before dismiss.
                    KeyboardUtils.hideSoftInput(TransactionPasswordDialog.this.dialog.getWindow());
                    listener.onPasswordInput(charSequence);
                }
                TransactionPasswordDialog.this.dismiss();
            }

            @Override
            public void textChanged(CharSequence charSequence) {

            }
        });
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_transaction_password;
    }

    public void showDialog() {
        // With outside touch and back press disabled, the dismiss after a completed entry is the
        // only one in this class.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show();
    }

    @Override
    public TransactionPasswordDialogBinding getViewBinding() {
        return TransactionPasswordDialogBinding.bind(getContentView());
    }
}
