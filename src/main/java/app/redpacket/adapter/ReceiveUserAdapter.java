/*
 * Shows one avatar per row, loading each URL string through the shared ImageLoader.
 */
package app.redpacket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;

import app.ui.image.ImageLoader;

public class ReceiveUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReceiveUserAdapter() {
        super(R.layout.item_receive_user);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, String item) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item);
    }
}
