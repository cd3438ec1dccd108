/*
 * Binds recommended friends to rows with a nickname, an avatar and a follow icon chosen from the
 * relation status.
 */
package app.video.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.video.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

public class RecommendFriendAdapter extends BaseQuickAdapter<RecommendedFriendBean, BaseViewHolder> {

    public RecommendFriendAdapter() {
        super(R.layout.item_follow_recommend);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, RecommendedFriendBean item) {
        helper.setText(R.id.tv_name, item.getToNickname());

        QMUIRadiusImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(iv_head, item.getToAvatar());

        ImageView iv_follow = helper.getView(R.id.iv_follow);
        // Status is compared with RelationType ordinals, so the order of the enum constants
        // matters. Stranger or follower shows the follow icon. Following, mutual follow or friend
        // shows the success icon. Any other value hides the icon.
        if (item.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal() || item.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
            iv_follow.setVisibility(View.VISIBLE);
            iv_follow.setImageResource(R.mipmap.ic_follow);
        } else if (item.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal() || item.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() || item.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
            iv_follow.setVisibility(View.VISIBLE);
            iv_follow.setImageResource(R.mipmap.ic_follow_success);
        } else {
            iv_follow.setVisibility(View.GONE);
        }
    }
}
