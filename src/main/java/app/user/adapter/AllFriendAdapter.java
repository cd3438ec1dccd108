/*
 * Shows friends as rows with a nickname and an avatar, and tapping a row opens TransferActivity
 * for that friend. Each bind replaces the row's click listener, so a recycled row opens the
 * transfer screen for the friend it currently shows.
 */
package app.user.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FriendBean;
import com.fenvetro.user.ui.activity.TransferActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

public class AllFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public AllFriendAdapter() {
        super(R.layout.item_all_friend);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FriendBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getToNickname());
        QMUIRadiusImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        ImageLoader.getInstance().load(ivAvatar, item.getToAvatar());
        // The friend's user code is passed as a String under the "id" key of the Bundle used to
        // start the activity.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getToUserCode());
                ActivityUtils.startActivity(bundle, TransferActivity.class);
            }
        });
    }
}
