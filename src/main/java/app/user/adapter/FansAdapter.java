/*
 * Renders follower rows with an avatar, a nickname and a description, and uses a fixed placeholder
 * text when the description is empty. The relation code decides which control is shown. Strangers
 * get a follow button labelled "关注" and followers get one labelled "回关". Following gets an
 * unfollow layout labelled "已关注", and mutual follow or friend gets "互相关注". Any other code hides
 * both controls.
 */
package app.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FansBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.image.ImageLoader;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FansBean item) {
        QMUIRadiusImageView headView = baseViewHolder.getView(R.id.iv_head);
        ImageLoader.getInstance().load(headView, item.getToAvatar());
        // TextUtils.isEmpty treats both a null and an empty description as missing, so either case
        // shows the placeholder text.
        baseViewHolder.setText(R.id.tv_name, item.getToNickname())
                .setText(R.id.tv_intro, TextUtils.isEmpty(item.getToDescription()) ? "这个家伙很懒，什么都没留下" : item.getToDescription());
        // Each branch sets text only on the control it shows, so the hidden control keeps whatever
        // text it had before.
        QMUIRoundButton followBtn = baseViewHolder.getView(R.id.btn_follow);
        LinearLayout unfollowBtn = baseViewHolder.getView(R.id.btn_unfollow);
        TextView tvUnfollow = baseViewHolder.getView(R.id.tv_unfollow);
        // Relations are matched against RelationType ordinals, so reordering the enum constants
        // changes which branch each stored code reaches.
        if (item.getRelation() == FansBean.RelationType.STRANGER.ordinal()) {
            followBtn.setText("关注");
            followBtn.setVisibility(View.VISIBLE);
            unfollowBtn.setVisibility(View.GONE);
        } else if (item.getRelation() == FansBean.RelationType.FOLLOWER.ordinal()) {
            followBtn.setText("回关");
            followBtn.setVisibility(View.VISIBLE);
            unfollowBtn.setVisibility(View.GONE);
        } else if (item.getRelation() == FansBean.RelationType.FOLLOWING.ordinal()) {
            tvUnfollow.setText("已关注");
            followBtn.setVisibility(View.GONE);
            unfollowBtn.setVisibility(View.VISIBLE);
        } else if (item.getRelation() == FansBean.RelationType.MUTUALFOLLOW.ordinal() || item.getRelation() == FansBean.RelationType.FRIEND.ordinal()) {
            tvUnfollow.setText("互相关注");
            followBtn.setVisibility(View.GONE);
            unfollowBtn.setVisibility(View.VISIBLE);
        } else {
            followBtn.setVisibility(View.GONE);
            unfollowBtn.setVisibility(View.GONE);
        }
    }
}
