package app.module.redpacket.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.redpacket.R;

import java.util.Arrays;

/**
 * The user tags a packet can target; only the first one is offered for now.
 */
public class RedPacketTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RedPacketTypeAdapter() {
        super(R.layout.item_publish_redpacket_tag, Arrays.asList("所有用户"));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
