/*
 * A centered popup that tells the user there are no tries left. Its close button only dismisses
 * it. Its go-to button dismisses it and then forwards the click to the listener set through
 * setOnGotoUsualVideoListener, if there is one. showPopup opens it with XPopup with no animation,
 * no dragging and no automatic keyboard, and it is destroyed on dismiss.
 */
package com.fenvetro.dynamic.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.dynamic.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.dynamic.binding.CityDynamicNoNumberDialogBinding;

/**
 * 无次数弹窗
 */
public class CityDynamicNoNumberDialog extends BaseCenterPopup<CityDynamicNoNumberDialogBinding> {

    /**
     * Optional; when it is left null, the go-to button just closes the popup.
     */
    private View.OnClickListener gotoUsualVideoListener;

    public CityDynamicNoNumberDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onGotoUsualVideoClick(View v) {
        // Dismisses first, so the forwarded click arrives after the popup has begun closing.
        dismiss();
        if (this.gotoUsualVideoListener != null) {
            this.gotoUsualVideoListener.onClick(v);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnGoto.setOnClickListener(this::onGotoUsualVideoClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_city_dynamic_no_number;
    }

    @Override
    public int getMaxWidth() {
        // The width is capped at 80 percent of the app width; 1080 px gives (int) 864.0 = 864.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.80F);
    }

    public void showPopup(){
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    public void setOnGotoUsualVideoListener(View.OnClickListener listener) {
        this.gotoUsualVideoListener = listener;
    }

    @Override
    public CityDynamicNoNumberDialogBinding getViewBinding() {
        // Binds to the content view inflated from the layout returned by getImplLayoutId.
        return CityDynamicNoNumberDialogBinding.bind(getContentView());
    }
}
