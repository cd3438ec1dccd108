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

import app.modules.core.utils.image.ImageLoader;
import app.modules.user.databinding.DialogRechargePwdBinding;
import g.z.b.b;

/**
 * 充值密码输入弹窗
 */
public class RechargePwdDialog extends BaseCenterPopup<DialogRechargePwdBinding> {

    /**
     * Read by V4 but never checked there: null shows no title text.
     */
    private String title;
    /**
     * Dereferenced in V4 without a null check, so setPayWayInfo must run before V4 or getName()
     * throws NullPointerException.
     */
    private PayWayBean.ValueBean payWay;
    private PasswordCompletedListener completedListener;

    public RechargePwdDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        binding.tvTitle.setText(title);
        binding.tvPayWay.setText(payWay.getName());
        ImageLoader.getInstance().load(binding.ivPayWay,payWay.getUrl());
        binding.etPassword.setTextChangedListener(new SeparatedEditText.c_2() {
            @Override
            public void b(CharSequence text) {
            }

            @Override
            public void a(CharSequence ce) {
                // With no listener the entered password is dropped and the KeyboardUtils call is
                // skipped, but H4 below still runs.
                if (completedListener != null) {
                    KeyboardUtils.l(m.getWindow());
                    completedListener.onPasswordCompleted(ce);
                }
                // Runs after the listener on every completion, listener or not.
                H4();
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

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .i0(PopupAnimation.ScaleAlphaFromCenter)
                .t(this).b5();
    }

    /**
     * Call before V4 runs; V4 reads both fields once and does not re-read them later.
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
