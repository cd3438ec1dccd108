/*
 * Bottom sheet that shows an app name with edit, delete and cancel buttons. Edit and delete run
 * the listener the caller set, if any, and then dismiss; cancel only dismisses. showDialog
 * presents it so back and outside touches do not close it.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.module.user.databinding.DialogBottomAppManagerBinding;

public class BottomAppManagerDialog extends BaseBottomPopup<DialogBottomAppManagerBinding> {

    private String appName;
    /**
     * Optional callbacks; when null the matching button just dismisses the sheet.
     */
    private View.OnClickListener editListener;
    private View.OnClickListener deleteListener;

    public BottomAppManagerDialog(@NonNull Context context, String appName) {
        super(context);
        this.appName = appName;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The listener runs before dismiss, receiving the tapped view.
     */
    private void onEditClick(View view) {
        if (editListener != null) editListener.onClick(view);
        dismiss();
    }

    private void onDeleteClick(View view) {
        if (deleteListener != null) deleteListener.onClick(view);
        dismiss();
    }

    @Override
    public void initViews() {
        super.initViews();
        mBinding.tvAppName.setText(appName);
        mBinding.tvCancel.setOnClickListener(this::onCloseClick);
        mBinding.tvEdit.setOnClickListener(this::onEditClick);
        mBinding.tvDelete.setOnClickListener(this::onDeleteClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_app_manager;
    }

    /**
     * Must be set before the user taps; setting it later has no effect on a tap already handled.
     */
    public void setOnDeleteAppListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    public void setOnEditAppListener(View.OnClickListener listener) {
        this.editListener = listener;
    }

    /**
     * Same modal settings as the other sheets: only the buttons close it, and it is destroyed on
     * dismiss.
     */
    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    @Override
    public DialogBottomAppManagerBinding getViewBinding() {
        return DialogBottomAppManagerBinding.bind(getContentView());
    }
}
