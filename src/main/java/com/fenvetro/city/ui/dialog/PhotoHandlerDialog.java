/*
 * A bottom sheet offering save, QR-code and close actions on a photo. The save and QR buttons each
 * dismiss the sheet first and then call the caller's listener, if one is set. Listeners are read
 * at click time, so they can be set any time before the user taps.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.city.ui.binding.DialogBottomPhotoHanlderBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class PhotoHandlerDialog extends BaseBottomPopup<DialogBottomPhotoHanlderBinding> {

    private View.OnClickListener onSaveListener;
    private View.OnClickListener onQRCodeListener;

    public PhotoHandlerDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Dismiss happens even when no listener is set, so the tap always closes the sheet.
     */
    private void onSaveClick(View view) {
        dismiss();
        if (onSaveListener != null) {
            onSaveListener.onClick(view);
        }
    }

    private void onQRCodeClick(View view) {
        dismiss();
        if (onQRCodeListener != null) {
            onQRCodeListener.onClick(view);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
        binding.btnQRCode.setOnClickListener(this::onQRCodeClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_photo_hanlder;
    }


    /**
     * Applies the builder options to this popup through asCustom, then shows it through the base
     * class's show, whose popup view it returns.
     */
    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this);
        return super.show();
    }

    public void setOnQRCodeListener(View.OnClickListener listener) {
        this.onQRCodeListener = listener;
    }

    public void setOnSaveListener(View.OnClickListener listener) {
        this.onSaveListener = listener;
    }

    @Override
    public DialogBottomPhotoHanlderBinding getViewBinding() {
        return DialogBottomPhotoHanlderBinding.bind(getContentView());
    }
}
