package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.core.utils.image.ImageLoader;
import app.modules.core.utils.image.ImageOptions;
import app.modules.user.databinding.DialogWithdrawExplainBinding;
import g.z.b.b;
import g.z.b.g.g_2;

/**
 * 提现说明
 */
public class WithDrawExplainDialog extends BaseCenterPopup<DialogWithdrawExplainBinding> {

    private String content;

    public WithDrawExplainDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        H4();
    }

    /**
     * Behaves the same as the close button.
     */
    private void onOkClick(View view) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnConfirm.setOnClickListener(this::onOkClick);
        // content is an image source, not text. setData must come before V4. When content is null
        // or empty nothing is loaded, and ivContent keeps whatever the layout sets.
        if (!TextUtils.isEmpty(content)) {
            ImageOptions.Builder builder = new ImageOptions.Builder();
            // One drawable serves as placeholder, error and fallback, so a failed or null load
            // still shows the background image.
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
        // Width cap is 0.8 of g_2.w's value, truncated toward zero: 1080 gives 864.
        return (int) (g_2.w(getContext()) * .8f);
    }

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .i0(PopupAnimation.ScaleAlphaFromCenter)
                .t(this).b5();
    }

    public void setData(String content) {
        this.content = content;
    }
}
