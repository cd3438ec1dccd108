/*
 * Binds each visitor row with the avatar, the nickname, and a description that falls back to
 * placeholder text when empty. It then chooses between a follow button and a followed-state badge
 * from the visitor's relation code. That code is compared against FansBean.RelationType ordinals,
 * so the integers in the data must follow that enum's declaration order.
 */
package app.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FansBean;
import com.fenvetro.user.bean.VisitorBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.image.ImageLoader;

public class MoreVisitorAdapter extends BaseQuickAdapter<VisitorBean.ListBean, BaseViewHolder> {
    public MoreVisitorAdapter() {
        super(R.layout.item_more_visitor);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, VisitorBean.ListBean item) {
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(imageView, item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_intro, TextUtils.isEmpty(item.getDescription()) ? "这个家伙很懒，什么都没留下" : item.getDescription());

        QMUIRoundButton follow = helper.getView(R.id.btn_follow);
        QMUILinearLayout linearLayout = helper.getView(R.id.btn_unfollow);
        TextView tvFriend = helper.getView(R.id.tv_unfollow);

        // Every branch sets the visibility of both the button and the badge. Rows are recycled,
        // and without this a row would keep the previous visitor's state.
        if (item.getRelation() == FansBean.RelationType.STRANGER.ordinal()) {
            follow.setText("关注");
            follow.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        } else if (item.getRelation() == FansBean.RelationType.FOLLOWER.ordinal()) {
            follow.setText("回关");
            follow.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        } else if (item.getRelation() == FansBean.RelationType.FOLLOWING.ordinal()) {
            tvFriend.setText("已关注");
            follow.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        } else if (item.getRelation() == FansBean.RelationType.MUTUALFOLLOW.ordinal() || item.getRelation() == FansBean.RelationType.FRIEND.ordinal()) {
            tvFriend.setText("互相关注");
            follow.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            follow.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
    }
}
