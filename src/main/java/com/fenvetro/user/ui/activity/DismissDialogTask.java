/*
 * Closes a tip dialog when run, unless its activity is already finishing; MyQrCodeActivity posts
 * it one second after showing the save confirmation.
 */
package com.fenvetro.user.ui.activity;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Dialog Dismiss
 */
public class DismissDialogTask implements Runnable {

    private final Activity activity;
    private final QMUITipDialog dialog;

    /** Used by MyQrCodeActivity and TransferQrCodeAcitivity. */
    public DismissDialogTask(Activity activity, QMUITipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Returns early once the activity is finishing, so the dialog is left alone while its
        // window is going away.
        if (activity.isFinishing()) {
            return;
        }
        // A null dialog or one the user already closed is skipped, so running the task twice does
        // no harm.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
