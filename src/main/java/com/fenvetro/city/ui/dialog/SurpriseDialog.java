package com.fenvetro.city.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.city.ui.binding.DialogSurpriseBinding;

import g.z.b.b;

import o.c.a.d_2;

/**
 * Centre popup with a fixed layout. It has no behaviour beyond building and showing itself.
 */
public class SurpriseDialog extends BaseCenterPopup<DialogSurpriseBinding>{
    public SurpriseDialog(@NonNull @d_2 Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_surprise;
    }


    /**
     * Uses the same builder option chain as RewardRebateDialog.showPopup.
     */
    public void showPopup(){
        new b.b_2(getContext()).
                I(false).
                X(true).N(false)
                .t(this)
                .b5();
    }

    @Override
    public DialogSurpriseBinding getViewBinding() {
        return DialogSurpriseBinding.bind(getContentView());
    }
}
