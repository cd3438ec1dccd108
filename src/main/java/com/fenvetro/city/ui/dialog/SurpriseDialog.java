/*
 * Centered popup that shows the dialog_surprise layout through its view binding and adds no logic
 * beyond showing itself.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.city.ui.binding.DialogSurpriseBinding;

import com.lxj.xpopup.XPopup;

import org.jetbrains.annotations.NotNull;

public class SurpriseDialog extends BaseCenterPopup<DialogSurpriseBinding>{
    public SurpriseDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_surprise;
    }


    /**
     * Back press and outside taps don't close it, and the popup is destroyed once dismissed.
     */
    public void showPopup(){
        new XPopup.Builder(getContext()).
                dismissOnBackPressed(false).
                isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    @Override
    public DialogSurpriseBinding getViewBinding() {
        return DialogSurpriseBinding.bind(getContentView());
    }
}
