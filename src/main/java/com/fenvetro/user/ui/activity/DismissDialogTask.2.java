package com.fenvetro.user.ui.activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Posted with a delay to close the save-confirmation dialog. It does nothing once the activity is
 * finishing or the dialog is no longer showing.
 */
public class DismissDialogTask implements Runnable {
    private final TransferQrCodeAcitivity activity;
    private final QMUITipDialog dialog;

    public DismissDialogTask(TransferQrCodeAcitivity activity, QMUITipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.activity.isFinishing()) {
            return;
        }

        if (this.dialog == null) {
            return;
        }

        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
