/*
 * Centered notice popup with a close icon and a confirm button. Confirm calls
 * ApplicationNavigator.openQddPage() and then dismisses. When listeners are bound, the host
 * window's status bar is made transparent. showPopup opens it through XPopup without the keyboard
 * and destroys it when it is dismissed.
 */
package com.fenvetro.video.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.video.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.XPopup;
import app.helper.ApplicationNavigator;
import app.module.video.databinding.DialogTodayWorkCompleteBinding;

/**
 * 今日工作已完成弹框
 */
public class TodayWorkCompleteDialog extends BaseCenterPopup<DialogTodayWorkCompleteBinding> {

    public TodayWorkCompleteDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Navigation is started before dismissal, the reverse of the other dialogs' order.
        ApplicationNavigator.openQddPage();
        dismiss();
    }

    @Override
    public void initListeners() {
        // getContext() must be an Activity, because the cast below throws ClassCastException for
        // any other context.
        super.initListeners();
        // Passes the host activity's window to BarUtils.setStatusBarColor with Color.TRANSPARENT before the click
        // handlers are bound.
        BarUtils.setStatusBarColor(((Activity) getContext()).getWindow(), Color.TRANSPARENT);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_today_work_complete;
    }

    @Override
    public DialogTodayWorkCompleteBinding getViewBinding() {
        return DialogTodayWorkCompleteBinding.bind(getContentView());
    }

    /**
     * Drag, animation and width are not set here, so XPopup and base-class defaults apply.
     */
    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }
}
