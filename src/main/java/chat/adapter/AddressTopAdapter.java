/*
 * Binds AddressListTopBean entries to rows showing a name, a drawable logo and a count badge.
 */
package chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.ui.enums.AddressListTopBean;

import androidx.annotation.NonNull;

public class AddressTopAdapter extends BaseQuickAdapter<AddressListTopBean, BaseViewHolder> {

    public AddressTopAdapter() {
        super(R.layout.item_address_list_top);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AddressListTopBean item) {

        // The badge container rl_count is gone whenever count is zero or negative, e.g. 0 hides it
        // and 3 shows it reading "3".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, String.valueOf(item.getCount()))
                .setGone(R.id.rl_count, item.getCount() > 0 ? false : true);

        ImageView imageView = helper.getView(R.id.iv_logo);
        // getLogo is used as a drawable resource id, not a URL.
        imageView.setImageResource(item.getLogo());
    }
}
