/*
 * Two-button confirmation popup. Cancel and confirm each dismiss the popup first and then call the
 * matching method on an optional OnSwitchUsualVideoListener. showPopup opens it centered through
 * XPopup with no keyboard, drag or animation, and destroys it when dismissed. Its width is capped
 * at 80% of the app width.
 */
package com.fenvetro.video.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.video.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import app.module.video.databinding.DialogSwitchUsualBinding;

/**
 * Describe: 切换常用视频弹框
 */
public class SwitchUsualVideoDialog extends BaseCenterPopup<DialogSwitchUsualBinding> {

    /**
     * Receives the user's choice. When it is null, both buttons just close the popup.
     */
    private OnSwitchUsualVideoListener listener;

    public SwitchUsualVideoDialog(@NonNull Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        // Dismissing before notifying means onCancel runs with the popup already closing.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        // As with cancel, the popup is dismissed before onConfirm is called.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_switch_usual;
    }

    @Override
    public DialogSwitchUsualBinding getViewBinding() {
        return DialogSwitchUsualBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // Example: an app width of 1000 px caps the popup at 800 px.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    /**
     * Replaces any earlier listener. Only the most recently set one is notified.
     */
    public void setOnSwitchUsualVideoListener(OnSwitchUsualVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of the two methods is called per button tap, and only when a listener is set.
     */
    public interface OnSwitchUsualVideoListener {
        void onConfirm();

        void onCancel();
    }
}
