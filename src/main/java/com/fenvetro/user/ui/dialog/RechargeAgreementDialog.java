/*
 * Centre popup that shows agreement text passed through setData. In this class only the close icon
 * calls dismiss, and showDialog disables back-press and outside-tap dismissal. It scales and fades
 * in from the centre, and its width is capped.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding2.DialogRechargeAgreementBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class RechargeAgreementDialog extends BaseCenterPopup<DialogRechargeAgreementBinding> {

    private String content;
    public RechargeAgreementDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // content is read only here, so setData must be called before onCreate. If it is never set, the
        // TextView is left empty.
        binding.tvContent.setText(content);


    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_agreement;
    }

    @Override
    public int getMaxWidth() {
        // Width cap is 80% of XPopupUtils.getAppWidth(getContext()), truncated. For example, 1080 gives 864.
        return (int)(XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }


    /**
     * isDestroyOnDismiss(true) releases the popup when it is dismissed, so showing the agreement
     * again takes a new instance with setData called on it.
     */
    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show();
    }

    public void setData(String content) {
        this.content = content;
    }

    @Override
    public DialogRechargeAgreementBinding getViewBinding() {
                return DialogRechargeAgreementBinding.bind(getContentView());

    }
}
