/*
 * Small confirm popup shown attached above a given view. Pressing its confirm button runs the
 * caller's listener, if one is set, and then dismisses the popup. The chaining setter replaces the
 * listener on each call, so the last listener set before confirm is the one that runs.
 */
package com.daltero.publishapplication.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.publish.application.databinding.DialogDeleteAppBinding;
import com.daltero.publishapplication.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.velradex.core.ui.dialog.BaseAttachPopup;

public class DeleteAppDialog extends BaseAttachPopup<DialogDeleteAppBinding> {
    private View.OnClickListener confirmListener;
    public DeleteAppDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * The listener runs before dismiss and receives the confirm button as its view.
     */
    private void onConfirmClicked(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_app;
    }

    @Override
    public DialogDeleteAppBinding getViewBinding() {
        return DialogDeleteAppBinding.bind(getContentView());
    }

    /**
     * Returns this so the setter can be chained with showAtView.
     */
    public DeleteAppDialog setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public void showAtView(View attachView) {
        // Places the popup above attachView, centred horizontally, with no animation and no
        // automatic keyboard; it is destroyed when dismissed.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Top)
                .atView(attachView)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isCenterHorizontal(true)
                .asCustom(this)
                .show();
    }

}
