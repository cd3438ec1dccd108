/*
 * Binds recommended users with name, avatar, description and a relation control: a follow button,
 * or a status label inside ll_unfollow, chosen from the item's numeric status.
 */
package chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import androidx.annotation.NonNull;
import app.ui.image.ImageLoader;

public class RecommendFriendAdapter extends BaseQuickAdapter<RecommendedFriendBean, BaseViewHolder> {
    public RecommendFriendAdapter() {
        super(R.layout.item_recommend_friend);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendedFriendBean item) {

        // An empty or null description is replaced by a fixed placeholder sentence.
        helper.setText(R.id.tv_name, item.getToNickname())
              .setText(R.id.tv_desc, TextUtils.isEmpty(item.getToDescription()) ? "这个家伙很懒，什么都没留下": item.getToDescription());


        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(head,item.getToAvatar());

        QMUIRoundButton btnFollow = helper.getView(R.id.btn_follow);

        QMUILinearLayout llUnfollow = helper.getView(R.id.ll_unfollow);

        TextView tvStatus = helper.getView(R.id.tv_unfollow);


        // Status is matched against RelationType ordinals, so reordering or inserting enum
        // constants changes which branch each stored number takes; every branch sets both
        // controls' visibility, so a recycled row never keeps the previous row's control.
        if(item.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()) {
            btnFollow.setText("关注");
            btnFollow.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.GONE);
        } else if(item.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
            btnFollow.setText("回关");
            btnFollow.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.GONE);
        } else if(item.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()) {
            tvStatus.setText("已关注");
            btnFollow.setVisibility(View.GONE);
            llUnfollow.setVisibility(View.VISIBLE);
        } else if(item.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() ||
                item.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
            // MUTUALFOLLOW and FRIEND share the 互相关注 label.
            tvStatus.setText("互相关注");
            btnFollow.setVisibility(View.GONE);
            llUnfollow.setVisibility(View.VISIBLE);
        } else {
            // Any other status hides both controls.
            btnFollow.setVisibility(View.GONE);
            llUnfollow.setVisibility(View.GONE);
        }
    }
}
