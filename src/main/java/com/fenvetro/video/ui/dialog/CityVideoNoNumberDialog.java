/*
 * Centered notice popup with a close button and a "go to usual" button. That button dismisses the
 * popup and then calls an optional listener. showPopup opens it through XPopup with no keyboard,
 * no drag and no animation, and destroys it when dismissed. Its width is capped at 80% of the app
 * width.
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
import app.video.databinding.DialogCityVideoNoNumberBinding;

public class CityVideoNoNumberDialog extends BaseCenterPopup<DialogCityVideoNoNumberBinding> {

    /**
     * Callback for the "go to usual" button. It may stay null, in which case the tap only closes
     * the popup.
     */
    private View.OnClickListener gotoUsualListener;

    public CityVideoNoNumberDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onGotoUsualClick(View view) {
        // Dismissal comes first, so the listener runs after the close has begun.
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
        return R.layout.dialog_city_video_no_number;
    }

    @Override
    public DialogCityVideoNoNumberBinding getViewBinding() {
        return DialogCityVideoNoNumberBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // Example: a 720 px app width gives a cap of 576 px, with the fraction truncated by the
        // int cast.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    public void showPopup() {
        // The popup is destroyed on dismiss, so show a fresh instance each time rather than
        // reusing a closed one.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    public void setOnGotoUsualVideoListener(View.OnClickListener gotoUsualListener) {
        this.gotoUsualListener = gotoUsualListener;
    }
}
