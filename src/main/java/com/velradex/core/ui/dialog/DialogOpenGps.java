/*
 * Centred popup asking the user to turn on location. showGpsDialog shows it through XPopup so that
 * back presses and outside taps cannot close it, and the popup is destroyed on dismiss. The
 * confirm button forwards its click to the listener set by setOnConfirmListener.
 */
package com.velradex.core.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;

import com.velradex.core.R;

import app.common.core.databinding.DialogOpenGpsBinding;

public class DialogOpenGps extends BaseCenterPopup<DialogOpenGpsBinding> {
    private View.OnClickListener confirmListener;

    public DialogOpenGps(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener field is read at click time, so a listener set after showing still receives
        // the click; with none set, the click does nothing.
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_open_gps;
    }

    @Override
    public DialogOpenGpsBinding getViewBinding() {
        return DialogOpenGpsBinding.bind(getContentView());
    }

    public void showGpsDialog() {
        new XPopup.Builder(getContext())
            .dismissOnTouchOutside(Boolean.FALSE)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(Boolean.FALSE)
            .asCustom(this)
            .show();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
