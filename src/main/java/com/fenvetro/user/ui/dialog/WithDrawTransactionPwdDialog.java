package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.WithdrawInfoBean;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.core.utils.image.ImageLoader;
import app.modules.user.databinding.DialogWithdrawTransactionPwdBinding;
import g.z.b.b;

/**
 * 提现交易密码弹窗
 */
public class WithDrawTransactionPwdDialog extends BaseCenterPopup<DialogWithdrawTransactionPwdBinding> {

    private WithdrawInfoBean withdrawInfo;
    private WithDrawPwdListener completedListener;

    public WithDrawTransactionPwdDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        // setData must run before V4; withdrawInfo is not null-checked, so a missing call throws
        // NullPointerException.
        binding.tvTotal.setText(withdrawInfo.getTotal());
        binding.tvPayWay.setText(withdrawInfo.getPayWay());
        ImageLoader.getInstance().load(binding.ivPayWay,withdrawInfo.getPayWayUrl());
        // The fee gets a ¥ prefix, so "2.00" shows ¥2.00. The rate gets a % suffix through string
        // concatenation, so "0.5" shows 0.5% and null shows null%.
        binding.tvFee.setText(String.format("¥%s",withdrawInfo.getFee()));
        binding.tvRate.setText(withdrawInfo.getRate()+"%");
        binding.etPassword.setTextChangedListener(new SeparatedEditText.c_2() {
            @Override
            public void b(CharSequence text) {
            }

            @Override
            public void a(CharSequence ce) {
                // Runs before the listener and even when no listener is set. H4 always follows,
                // after the listener.
                KeyboardUtils.l(m.getWindow());
                if (completedListener!=null) {
                    completedListener.onPasswordCompleted(ce);
                }
                H4();
            }
        });
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public DialogWithdrawTransactionPwdBinding getViewBinding() {
        return DialogWithdrawTransactionPwdBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_withdraw_transaction_pwd;
    }

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .i0(PopupAnimation.ScaleAlphaFromCenter)
                .t(this).b5();
    }

    public void setData(WithdrawInfoBean withdrawInfo) {
        this.withdrawInfo=withdrawInfo;
    }

    public interface WithDrawPwdListener {
        void onPasswordCompleted(CharSequence ce);
    }


    public void setOnCompletedListener(WithDrawPwdListener listener) {
        this.completedListener = listener;
    }
}
