/*
 * Centre popup that shows an image loaded from the string passed through setData. Its confirm and
 * close controls both only dismiss it. onCreate wires both buttons and starts the load only when
 * content is non-empty, using one local drawable for the placeholder, error and fallback images.
 * showPopup opens it with a scale-and-fade animation and with back-press and outside-tap dismissal
 * disabled.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding2.DialogRechargeExplainBinding;
import app.ui.image.ImageLoader;
import app.core.image.ImageOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class RechargeExplainDialog extends BaseCenterPopup<DialogRechargeExplainBinding> {

    private String content;

    public RechargeExplainDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Confirm and close behave the same and only call dismiss.
     */
    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        // TextUtils.isEmpty is true for both null and an empty string. In either case no load
        // starts and ivImage keeps whatever its layout sets.
        if (!TextUtils.isEmpty(content)) {
            ImageOptions.Builder builder = new ImageOptions.Builder();
            // The placeholder shows while loading, the error image shows when the load fails, and
            // the fallback covers a null source. All three use ic_recharge_explain_bg.
            builder.placeholder(R.mipmap.ic_recharge_explain_bg).error(R.mipmap.ic_recharge_explain_bg).fallback(R.mipmap.ic_recharge_explain_bg);
            ImageLoader.getInstance().loadImageWithOptions(binding.ivImage,content,builder.build());
        }


    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_explain;
    }

    @Override
    public int getMaxWidth() {
        // Width cap is 80% of XPopupUtils.getAppWidth(getContext()), truncated. For example, 1080 gives 864.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show();
    }

    /**
     * Must be called before onCreate, which is the only place content is read.
     */
    public void setData(String content) {
        this.content = content;
    }

    @Override
    public DialogRechargeExplainBinding getViewBinding() {
        return DialogRechargeExplainBinding.bind(getContentView());
    }
}
