/*
 * Shows friends as plain rows with a nickname and an avatar loaded into a QMUIRadiusImageView
 * through the shared ImageLoader, with no click handling of its own.
 */
package app.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FriendBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

public class FriendListAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public FriendListAdapter() {
        super(R.layout.item_friend_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FriendBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getToNickname());
        QMUIRadiusImageView headImage = baseViewHolder.getView(R.id.iv_head);
        ImageLoader.getInstance().load(headImage, item.getToAvatar());
    }
}
