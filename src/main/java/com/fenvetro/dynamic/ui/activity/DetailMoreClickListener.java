package com.fenvetro.dynamic.ui.activity;

import com.fenvetro.provider.ui.dialog.DynamicDetailMoreDialog;

/**
 * The "more" dialog of a dynamic reports a successful delete here; the detail screen then closes.
 */
public class DetailMoreClickListener implements DynamicDetailMoreDialog.ConfirmListener {
    public final DynamicPhotoDetailActivity activity;
    public DetailMoreClickListener(DynamicPhotoDetailActivity activity) { this.activity = activity; }
    @Override
    public void onDeleted() {
        activity.finish();
    }
}
