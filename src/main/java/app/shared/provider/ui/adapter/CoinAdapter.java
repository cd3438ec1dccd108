/*
 * Binds each coin item to its row: the logo, a "type (balance)" label, and a tick drawn from the
 * stored selection.
 */
package app.shared.provider.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.R;
import com.fenvetro.provider.ui.dialog.PaySelectCoinDialog;

import app.ui.binding.ItemPaySelectCoinBinding;
import app.ui.image.ImageLoader;

/**
 * The coins to pay with: logo, type and balance; the selected coin is ticked.
 */
public class CoinAdapter extends BaseQuickAdapter<PaySelectCoinDialog.CoinItem, BaseViewHolder> {
    /**
     * Compared by coin type only; null means no row is ticked.
     */
    private PaySelectCoinDialog.CoinItem selectedCoin;

    public CoinAdapter() {
        super(R.layout.item_pay_select_coin);
    }

    public void setSelectedCoin(PaySelectCoinDialog.CoinItem coin) {
        // Only stores the coin; rows already drawn change only when they are next bound.
        this.selectedCoin = coin;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PaySelectCoinDialog.CoinItem item) {
        ItemPaySelectCoinBinding binding = ItemPaySelectCoinBinding.bind(holder.itemView);
        ImageLoader.getInstance().load(binding.imgCoin, item.getCoinLogo());
        binding.tvContent.setText(String.format("%s（余额：%s）", item.getCoinType(), item.getBalance()));
        // Rows match by type string, so two items with the same type would both be ticked, and an
        // item with a null type never is.
        boolean selected = selectedCoin != null && item.getCoinType() != null
                && item.getCoinType().equals(selectedCoin.getCoinType());
        binding.imgState.setSelected(selected);
        binding.imgState.setImageResource(selected ? R.mipmap.ic_coin_selected : R.mipmap.ic_coin_unselected);
    }
}
