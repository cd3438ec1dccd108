package com.velradex.core.weiget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.velradex.core.R;

/**
 * The screen-wide loading popup: a spinner that the user cannot dismiss; the screen dismisses it
 * when loading ends.
 */
public class LoadingDialog extends CenterPopupView {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.core_dialog_loading;
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .hasShadowBg(Boolean.FALSE)
                .asCustom(this)
                .show();
    }
}
