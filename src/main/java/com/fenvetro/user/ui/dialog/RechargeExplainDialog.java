package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding2.DialogRechargeExplainBinding;
import app.core.image.ImageLoader;
import app.core.image.ImageOptions;
import g.z.b.b;
import g.z.b.g.g_2;

/**
 * Centre popup showing an image loaded from the string passed to setData.
 */
public class RechargeExplainDialog extends BaseCenterPopup<DialogRechargeExplainBinding> {

    private String content;

    public RechargeExplainDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        H4();
    }

    /**
     * Confirm and close behave the same and only call H4.
     */
    private void onConfirmClick(View v) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        // A null or empty content skips loading entirely, so ivImage keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(content)) {
            ImageOptions.Builder builder = new ImageOptions.Builder();
            // One drawable serves as placeholder, error and fallback, so every non-success state
            // shows the same bundled background.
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
        // Width cap is 80% of g_2.w(getContext()), truncated. For example, 1080 gives 864.
        return (int) (g_2.w(getContext()) * 0.8f);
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

    /**
     * Must be called before V4, which is the only place content is read.
     */
    public void setData(String content) {
        this.content = content;
    }

    @Override
    public DialogRechargeExplainBinding getViewBinding() {
        return DialogRechargeExplainBinding.bind(getContentView());
    }
}
