/*
 * Binds each recommended friend's nickname and avatar, and picks the follow icon from the relation
 * status.
 */
package app.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class RecommendFriendAdapter extends BaseQuickAdapter<RecommendedFriendBean, BaseViewHolder> {

    public RecommendFriendAdapter() {
        super(R.layout.item_dynamic_follow_recommend);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RecommendedFriendBean item) {
        helper.setText(R.id.tv_name, item.getToNickname());
        QMUIRadiusImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(iv_head, item.getToAvatar());
        ImageView iv_follow = helper.getView(R.id.iv_follow);
        // Status is compared with enum ordinals, so the mapping depends on the declaration order
        // of RelationType. STRANGER or FOLLOWER show the follow icon, and FOLLOWING, MUTUALFOLLOW
        // or FRIEND show the followed icon. Any other value hides the icon, so a recycled row
        // never keeps an old one.
        if (item.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal() ||
                item.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
            iv_follow.setVisibility(View.VISIBLE);
            iv_follow.setImageResource(R.mipmap.ic_follow);
        } else if (item.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal() ||
                item.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() ||
                item.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
            iv_follow.setVisibility(View.VISIBLE);
            iv_follow.setImageResource(R.mipmap.ic_follow_success);
        } else {
            iv_follow.setVisibility(View.GONE);
        }
    }
}
