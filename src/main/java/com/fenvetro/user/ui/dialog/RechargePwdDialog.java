package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.PayWayBean;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.image.ImageLoader;
import app.modules.user.databinding.DialogRechargePwdBinding;
import com.lxj.xpopup.XPopup;

/**
 * 充值密码输入弹窗
 */
public class RechargePwdDialog extends BaseCenterPopup<DialogRechargePwdBinding> {

    /**
     * Read by onCreate but never checked there: null shows no title text.
     */
    private String title;
    /**
     * Dereferenced in onCreate without a null check, so setPayWayInfo must run before onCreate or getName()
     * throws NullPointerException.
     */
    private PayWayBean.ValueBean payWay;
    private PasswordCompletedListener completedListener;

    public RechargePwdDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvTitle.setText(title);
        binding.tvPayWay.setText(payWay.getName());
        ImageLoader.getInstance().load(binding.ivPayWay,payWay.getUrl());
        binding.etPassword.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence text) {
            }

            @Override
            public void textCompleted(CharSequence ce) {
                // With no listener the entered password is dropped and the KeyboardUtils call is
                // skipped, but dismiss below still runs.
                if (completedListener != null) {
                    KeyboardUtils.hideSoftInput(dialog.getWindow());
                    completedListener.onPasswordCompleted(ce);
                }
                // Runs after the listener on every completion, listener or not.
                dismiss();
            }
        });
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public DialogRechargePwdBinding getViewBinding() {
        return DialogRechargePwdBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_pwd;
    }

    public void showPopup() {
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this).show();
    }

    /**
     * Call before onCreate runs; onCreate reads both fields once and does not re-read them later.
     */
    public void setPayWayInfo(PayWayBean.ValueBean payWay, String title) {
        this.payWay = payWay;
        this.title = title;
    }

    public interface PasswordCompletedListener {
        void onPasswordCompleted(CharSequence ce);
    }


    public void setOnCompletedListener(PasswordCompletedListener listener) {
        this.completedListener = listener;
    }
}
