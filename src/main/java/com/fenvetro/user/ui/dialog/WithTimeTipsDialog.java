/*
 * Shows a centered popup with the tip text given to the constructor and a close button that
 * dismisses it. showPopup opens it with back press and outside touches turned off, and getMaxWidth
 * falls back to the full app width when no maxWidth is set.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.user.databinding.DialogWithdrawTimeTipsBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 提现的时间提示
 */
public class WithTimeTipsDialog extends BaseCenterPopup<DialogWithdrawTimeTipsBinding> {

    /**
     * Fixed at construction and written to tvTips once in onCreate.
     */
    private String tips;

    public WithTimeTipsDialog(@NonNull @NotNull Context context,String tips) {
        super(context);
        this.tips=tips;
    }

    @Override
    public int getMaxWidth() {
        // A zero popupInfo.maxWidth falls back to XPopupUtils.getAppWidth's value.
        return popupInfo.maxWidth == 0 ? XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null tips leaves tvTips with no text.
        binding.tvTips.setText(tips);
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_withdraw_time_tips;
    }

    @Override
    public DialogWithdrawTimeTipsBinding getViewBinding() {
        return DialogWithdrawTimeTipsBinding.bind(getContentView());
    }

    public void showPopup() {
        // No popupAnimation is given, unlike the recharge and withdraw-success popups, so the
        // default animation applies.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .asCustom(this).show();
    }

}
