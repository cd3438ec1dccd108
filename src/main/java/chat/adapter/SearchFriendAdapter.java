/*
 * Binds FindFriendsBean.ListBean search results into item_address_list_search rows with nickname
 * and avatar.
 */
package chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import app.ui.image.ImageLoader;

public class SearchFriendAdapter extends BaseQuickAdapter<FindFriendsBean.ListBean,BaseViewHolder> {

    public SearchFriendAdapter() {
        super(R.layout.item_address_list_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FindFriendsBean.ListBean item) {

        // Both fields are rewritten on every bind, replacing what a recycled row showed.
        helper.setText(R.id.tv_name,item.getNickname());
        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(head,item.getAvatar());
    }
}
