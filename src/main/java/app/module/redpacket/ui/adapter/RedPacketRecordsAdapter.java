/*
 * Shows one row per record: each bound item fills its avatar, nickname, time and amount views from
 * the item's getters.
 */
package app.module.redpacket.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.redpacket.R;
import com.daltero.redpacket.bean.RedpacketBean;

import app.redpacket.databinding.RedpacketRecordItemBinding;

/**
 * One row per grab: avatar, nickname, time and the amount with its coin.
 */
public class RedPacketRecordsAdapter extends BaseQuickAdapter<RedpacketBean.DataDTO, BaseViewHolder> {

    /**
     * Passes only the row layout, so rows appear once items are handed to the adapter.
     */
    public RedPacketRecordsAdapter() {
        super(R.layout.item_redpacket_records);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedpacketBean.DataDTO item) {
        // Binds to the recycled row view on every call, looking its views up each time.
        RedpacketRecordItemBinding binding = RedpacketRecordItemBinding.bind(holder.itemView);
        // Glide ties the load to the avatar view, so a recycled row drops the previous row's
        // pending image.
        Glide.with(binding.avatar).load(item.getAvatar()).into(binding.avatar);
        binding.tvNickname.setText(item.getNickName());
        binding.time.setText(item.getTime());
        // Joins amount and coin type with no separator between them.
        binding.tvMoney.setText(item.getMoney() + item.getCoinType());
    }
}
