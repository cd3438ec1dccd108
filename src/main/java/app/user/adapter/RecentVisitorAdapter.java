/*
 * Shows each recent visitor as an avatar whose tap opens a profile screen, passing the visitor's
 * user code under the "id" key. If that code is the current user's, the own-profile activity
 * opens; otherwise the other-person profile activity opens.
 */
package app.user.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.VisitorBean;
import com.fenvetro.user.ui.activity.OtherPersonHomeActivity;
import com.fenvetro.user.ui.activity.PersonHomeActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;

public class RecentVisitorAdapter extends BaseQuickAdapter<VisitorBean.ListBean, BaseViewHolder> {
    public RecentVisitorAdapter() {
        super(R.layout.item_recently_visitor);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, VisitorBean.ListBean item) {

        QMUIRadiusImageView imageView = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(imageView, item.getAvatar());

        // The listener is set again on every bind and captures this row's item. As a result, a
        // recycled row opens the visitor it currently shows.
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getUserCode());
            if (UserManager.getInstance().isCurrentUserCode(item.getUserCode())) {
                ActivityUtils.startActivity(bundle, PersonHomeActivity.class);
            } else {
                ActivityUtils.startActivity(bundle, OtherPersonHomeActivity.class);
            }
        });

    }
}
