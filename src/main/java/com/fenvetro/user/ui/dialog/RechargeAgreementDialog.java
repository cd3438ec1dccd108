package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding2.DialogRechargeAgreementBinding;
import g.z.b.b;
import g.z.b.g.g_2;

/**
 * Centre popup showing agreement text passed through setData.
 */
public class RechargeAgreementDialog extends BaseCenterPopup<DialogRechargeAgreementBinding> {

    private String content;
    public RechargeAgreementDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // content is read only here, so setData must be called before V4. If it is never set, the
        // TextView is left empty.
        binding.tvContent.setText(content);


    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_agreement;
    }

    @Override
    public int getMaxWidth() {
        // Width cap is 80% of g_2.w(getContext()), truncated. For example, 1080 gives 864.
        return (int)(g_2.w(getContext()) * 0.8f);
    }


    public void show() {
        new b.b_2(getContext())
                .I(false)
                .X(true)
                .N(false)
                .i0(PopupAnimation.ScaleAlphaFromCenter)
                .t(this)
                .b5();
    }

    public void setData(String content) {
        this.content = content;
    }

    @Override
    public DialogRechargeAgreementBinding getViewBinding() {
                return DialogRechargeAgreementBinding.bind(getContentView());

    }
}
