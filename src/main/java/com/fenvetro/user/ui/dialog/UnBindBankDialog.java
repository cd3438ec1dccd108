package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.modules.user.databinding.DialogBankUnbindBinding;
import g.z.b.b;

import o.c.a.d_2;

/**
 * 银行卡解绑弹窗
 */
public class UnBindBankDialog extends BaseBottomPopup<DialogBankUnbindBinding> {

    private View.OnClickListener clickListener;

    public UnBindBankDialog(@NonNull @d_2 Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        H4();
    }

    /**
     * clickListener is never null-checked, so setConfirmListener must be called before confirm is
     * tapped or this throws NullPointerException. The listener runs before H4.
     */
    private void onConfirmClick(View view) {
        clickListener.onClick(view);
        H4();
    }
    @Override
    public void V4() {
        super.V4();
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bank_unbind;
    }

    /**
     * Returns this so the call can be chained with show().
     */
    public UnBindBankDialog setConfirmListener(View.OnClickListener x){
        this.clickListener=x;
        return this;
    }

    @Override
    public DialogBankUnbindBinding getViewBinding() {
        return DialogBankUnbindBinding.bind(getContentView());
    }

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .t(this).b5();
    }
}
