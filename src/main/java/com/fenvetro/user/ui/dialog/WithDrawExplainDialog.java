/*
 * Shows a centered withdrawal-explanation popup whose body is an image loaded from the string
 * given to setData. onCreate wires the close and confirm buttons, both of which only dismiss, and
 * then loads the image when the string is non-empty. getMaxWidth caps the width at a fraction of
 * the app width. showPopup opens it with back press and outside touches turned off.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.image.ImageLoader;
import app.core.image.ImageOptions;
import app.modules.user.databinding.DialogWithdrawExplainBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 提现说明
 */
public class WithDrawExplainDialog extends BaseCenterPopup<DialogWithdrawExplainBinding> {

    /**
     * Passed to the image loader as its source; null or empty means no load.
     */
    private String content;

    public WithDrawExplainDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Does the same as onCloseClick; the confirm button carries no result.
     */
    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnConfirm.setOnClickListener(this::onOkClick);
        // content is an image source, not text. setData must come before onCreate. When content is null
        // or empty nothing is loaded, and ivContent keeps whatever the layout sets.
        if (!TextUtils.isEmpty(content)) {
            ImageOptions.Builder builder = new ImageOptions.Builder();
            // All three option slots point at ic_withdraw_explain_bg, so whichever one the loader
            // falls back to shows the same image.
            builder.placeholder(R.mipmap.ic_withdraw_explain_bg).error(R.mipmap.ic_withdraw_explain_bg).fallback(R.mipmap.ic_withdraw_explain_bg);
            ImageLoader.getInstance().loadWithOptions(binding.ivContent, content, builder.build());
        }
    }

    @Override
    public DialogWithdrawExplainBinding getViewBinding() {
        return DialogWithdrawExplainBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_withdraw_explain;
    }

    @Override
    public int getMaxWidth() {
        // Width cap is 0.8 of XPopupUtils.getAppWidth's value, truncated toward zero: 1080 gives 864.
        return (int) (XPopupUtils.getAppWidth(getContext()) * .8f);
    }

    public void showPopup() {
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this).show();
    }

    /**
     * Only stores the value; a call made after onCreate has no effect on what is shown.
     */
    public void setData(String content) {
        this.content = content;
    }
}
