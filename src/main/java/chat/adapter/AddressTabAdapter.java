/*
 * Binds plain string tab labels into rows and colors the one row whose layout position equals
 * selectedPosition differently from the rest.
 */
package chat.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;

import androidx.annotation.NonNull;

public class AddressTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted until changed.
     */
    private int selectedPosition = 0;

    public AddressTabAdapter() {
        super(R.layout.item_address_list_tab);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        // Compared as a layout position, so any header rows added to the adapter shift which item
        // matches.
        int position = helper.getLayoutPosition();

        helper.setText(R.id.tv_name, item);

        TextView textView = helper.getView(R.id.tv_name);

        textView.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.color_3975F9 : R.color.color_999999));

    }

    /**
     * Only stores the index; rows already on screen keep their old color until bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
