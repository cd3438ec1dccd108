/*
 * Feeds BannerData.Item rows to a banner adapter, one page per item. onCreateHolder wraps a newly
 * inflated RedbagBannerBinding row in a Holder. onBindView then fills that row with the item's
 * avatar image and text for the current position.
 */
package app.module.redpacket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.module.redpacket.data.BannerData;
import app.redpacket.databinding.RedbagBannerBinding;

public class RedPacketBannerAdapter extends BannerAdapter<BannerData.Item, RedPacketBannerAdapter.Holder> {
    /**
     * Supplies the LayoutInflater for each row, so the rows are inflated with this context's
     * theme.
     */
    private final Context context;

    public RedPacketBannerAdapter(Context context, List<BannerData.Item> items) {
        super(items);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the banner's list adds the holder's root itself; parent
        // only supplies layout params.
        return new Holder(RedbagBannerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindView(Holder holder, BannerData.Item data, int position, int size) {
        // Both views are set on every bind, so a reused holder never keeps the previous item's
        // avatar or text.
        holder.binding.imgAdvUserHead.setImageResource(data.avatarRes);
        holder.binding.tvAdvContent.setText(data.content);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row's binding so onBindView can reach its views without looking them up again.
         */
        final RedbagBannerBinding binding;

        Holder(@NonNull RedbagBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
