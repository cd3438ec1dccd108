/*
 * Binds FriendBean rows into item_address_list, showing the display name and the avatar from
 * getToAvatar.
 */
package chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.user.bean.FriendBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import app.ui.image.ImageLoader;

public class FriendListAdapter extends BaseQuickAdapter<FriendBean,BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.item_address_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendBean item) {

        // Name and avatar are both rewritten on every bind, so a recycled row drops the previous
        // friend's values.
        helper.setText(R.id.tv_name,item.getDisplayName());
        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(head,item.getToAvatar());
    }
}
