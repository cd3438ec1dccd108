/*
 * Shows receiver avatars from URL strings, with no more than five rows displayed.
 */
package app.redpacket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;

import app.ui.image.ImageLoader;

public class ReceiveUserHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReceiveUserHeadAdapter() {
        super(R.layout.item_history_receive_user_head);
    }

    @Override
    public int getItemCount() {
        // Only the displayed count is capped: with 8 URLs the first 5 appear, and the adapter's
        // data still holds all 8.
        return super.getItemCount() > 5 ? 5 : super.getItemCount();
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, String item) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item);
    }
}
