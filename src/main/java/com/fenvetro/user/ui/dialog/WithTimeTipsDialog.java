package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.user.databinding.DialogWithdrawTimeTipsBinding;
import g.z.b.b;
import g.z.b.g.g_2;

import o.c.a.d_2;

/**
 * 提现的时间提示
 */
public class WithTimeTipsDialog extends BaseCenterPopup<DialogWithdrawTimeTipsBinding> {

    private String tips;

    public WithTimeTipsDialog(@NonNull @d_2 Context context,String tips) {
        super(context);
        this.tips=tips;
    }

    @Override
    public int getMaxWidth() {
        // A zero a_4.l falls back to g_2.w's value.
        return a_4.l == 0 ? g_2.w(getContext()) : a_4.l;
    }

    private void onCloseClick(View view) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        // tips is shown exactly as passed to the constructor. The only control is the close
        // button.
        binding.tvTips.setText(tips);
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_withdraw_time_tips;
    }

    @Override
    public DialogWithdrawTimeTipsBinding getViewBinding() {
        return DialogWithdrawTimeTipsBinding.bind(getContentView());
    }

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .t(this).b5();
    }

}
