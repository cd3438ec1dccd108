package com.fenvetro.provider.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.provider.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.ui.binding.TransactionPasswordDialogBinding;
import g.z.b.b;

/**
 * @desc：输入交易密码dialog
 */
public class TransactionPasswordDialog extends BaseBottomPopup<TransactionPasswordDialogBinding> {
    private OnPasswordInputListener listener;
    public interface OnPasswordInputListener {
        void onPasswordInput(CharSequence password);
    }

    /**
     * listener may be null. Entered input is then not delivered, but the dialog still calls H4.
     */
    public TransactionPasswordDialog(@NonNull Context context, OnPasswordInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void V4() {
        super.V4();
        // For each value delivered to a, the KeyboardUtils call and the listener run only when a
        // listener exists. H4 runs in both cases.
        binding.passwordInput.setTextChangedListener(new SeparatedEditText.c_2() {
            @Override
            public void a(CharSequence charSequence) {
                if (listener != null){
                    KeyboardUtils.l(TransactionPasswordDialog.this.m.getWindow());
                    listener.onPasswordInput(charSequence);
                }
                TransactionPasswordDialog.this.H4();
            }

            @Override
            public void b(CharSequence charSequence) {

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
        new b.b_2(getContext())
                .I(Boolean.FALSE)
                .X(true)
                .N(false)
                .t(this)
                .b5();
    }

    @Override
    public TransactionPasswordDialogBinding getViewBinding() {
        return TransactionPasswordDialogBinding.bind(getContentView());
    }
}
