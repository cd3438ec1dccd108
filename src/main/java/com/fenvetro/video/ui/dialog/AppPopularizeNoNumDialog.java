/*
 * Centered popup with a close button and a button that dismisses and then runs an optional
 * caller-supplied listener. showPopup displays it through XPopup without opening the soft
 * keyboard, without drag and without animation. The popup is destroyed on dismiss. getMaxWidth
 * limits it to 80% of the app width.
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
import app.video.databinding.DialogAppPopularizeNoNumBinding;

public class AppPopularizeNoNumDialog extends BaseCenterPopup<DialogAppPopularizeNoNumBinding> {

    /**
     * Optional callback. When it is null, the button only dismisses.
     */
    private View.OnClickListener gotoUsualListener;

    public AppPopularizeNoNumDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onGotoUsualClick(View view) {
        // The popup is dismissed before the callback runs, so the listener acts while the popup is
        // closing.
        dismiss();
        if (gotoUsualListener != null) {
            gotoUsualListener.onClick(view);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnGotoUsual.setOnClickListener(this::onGotoUsualClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_popularize_no_num;
    }

    @Override
    public DialogAppPopularizeNoNumBinding getViewBinding() {
        return DialogAppPopularizeNoNumBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // Example: with an app width of 1080 px the popup is at most 864 px wide.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    public void showPopup() {
        // With isDestroyOnDismiss(true) the popup is torn down when it closes, so each display
        // should use a new instance.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    /**
     * Must be set before the button is tapped to have any effect. Passing null turns the button
     * into a plain close.
     */
    public void setOnGotoUsualVideoListener(View.OnClickListener gotoUsualListener) {
        this.gotoUsualListener = gotoUsualListener;
    }
}
