package com.fenvetro.user.ui.activity;

import g.g0.a.p.g.l_2;

/**
 * Dialog Dismiss
 */
public class DismissDialogTask implements Runnable {

    private final MyQrCodeActivity activity;
    private final l_2 dialog;

    public DismissDialogTask(MyQrCodeActivity activity, l_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Does nothing once the activity is finishing, or if the dialog has already been
        // dismissed.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
