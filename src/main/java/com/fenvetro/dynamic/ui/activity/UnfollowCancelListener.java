/*
 * Cancel handler for the unfollow prompt: it asks the activity's presenter to load friend info for
 * the publisher of the loaded post.
 */
package com.fenvetro.dynamic.ui.activity;

import com.lxj.xpopup.interfaces.OnCancelListener;

public class UnfollowCancelListener implements OnCancelListener {
    public final DynamicPhotoDetailActivity activity;
    public UnfollowCancelListener(DynamicPhotoDetailActivity activity) { this.activity = activity; }
    @Override
    public void onCancel() {
        DynamicPhotoDetailActivity.getPresenter(activity).loadFriendInfo(DynamicPhotoDetailActivity.getDetail(activity).getUserCode());
    }
}
