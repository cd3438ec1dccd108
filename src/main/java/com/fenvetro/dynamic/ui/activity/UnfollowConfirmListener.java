package com.fenvetro.dynamic.ui.activity;

import g.z.b.e.c_2;

/**
 * Confirm leaves the state unchanged. Only the cancel listener sends a request.
 */
public class UnfollowConfirmListener implements c_2 {
    public final DynamicPhotoDetailActivity activity;
    public UnfollowConfirmListener(DynamicPhotoDetailActivity activity) { this.activity = activity; }
    @Override public void onConfirm() {}
}
