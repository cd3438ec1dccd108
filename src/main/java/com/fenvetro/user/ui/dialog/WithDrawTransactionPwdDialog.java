/*
 * Shows a centered popup for confirming a withdrawal with a transaction password. setData supplies
 * a WithdrawInfoBean, whose total, pay way, pay way logo, fee and rate onCreate writes into the
 * layout. When the separated password field reports completion, the soft keyboard is hidden, the
 * entered text is passed to the optional WithDrawPwdListener, and the popup dismisses. The close
 * button only dismisses.
 */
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

import app.ui.image.ImageLoader;
import app.modules.user.databinding.DialogWithdrawTransactionPwdBinding;
import com.lxj.xpopup.XPopup;

/**
 * 提现交易密码弹窗
 */
public class WithDrawTransactionPwdDialog extends BaseCenterPopup<DialogWithdrawTransactionPwdBinding> {

    /**
     * Set through setData and read only once, in onCreate.
     */
    private WithdrawInfoBean withdrawInfo;
    private WithDrawPwdListener completedListener;

    public WithDrawTransactionPwdDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // setData must run before onCreate; withdrawInfo is not null-checked, so a missing call throws
        // NullPointerException.
        binding.tvTotal.setText(withdrawInfo.getTotal());
        binding.tvPayWay.setText(withdrawInfo.getPayWay());
        ImageLoader.getInstance().load(binding.ivPayWay,withdrawInfo.getPayWayUrl());
        // The fee is shown with a yuan sign in front: a fee of "2.5" gives ¥2.5.
        binding.tvFee.setText(String.format("¥%s",withdrawInfo.getFee()));
        // String concatenation appends the percent sign: a rate of 0.5 gives 0.5%.
        binding.tvRate.setText(withdrawInfo.getRate()+"%");
        binding.etPassword.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence text) {
            }

            @Override
            public void textCompleted(CharSequence ce) {
                // Runs before the listener and even when no listener is set. dismiss always follows,
                // after the listener.
                KeyboardUtils.hideSoftInput(dialog.getWindow());
                if (completedListener!=null) {
                    completedListener.onPasswordCompleted(ce);
                }
                dismiss();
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

    public void showPopup() {
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this).show();
    }

    /**
     * Only stores the reference; a call made after onCreate does not refresh the views.
     */
    public void setData(WithdrawInfoBean withdrawInfo) {
        this.withdrawInfo=withdrawInfo;
    }

    public interface WithDrawPwdListener {
        void onPasswordCompleted(CharSequence ce);
    }


    /**
     * May be left null; a completed password then only hides the keyboard and dismisses.
     */
    public void setOnCompletedListener(WithDrawPwdListener listener) {
        this.completedListener = listener;
    }
}
