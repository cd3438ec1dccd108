/*
 * Confirm handler passed to the unfollow prompt by the photo-detail activity, holding a reference
 * to that activity.
 */
package com.fenvetro.dynamic.ui.activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class UnfollowConfirmListener implements OnConfirmListener {
    public final DynamicPhotoDetailActivity activity;
    public UnfollowConfirmListener(DynamicPhotoDetailActivity activity) { this.activity = activity; }
    @Override public void onConfirm() {}
}
