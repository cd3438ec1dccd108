/*
 * Lists mall coins with logo, type and available balance, greys out zero balances, and marks one
 * coin as selected. A row click stores the coin through setSelectedCoin, which redraws all rows,
 * and then tells the optional OnSelectCoinListener. Calling setSelectedCoin directly preselects a
 * coin without notifying the listener.
 */
package app.ui.adapter;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.MallCoinBean;


import java.math.BigDecimal;


public class MallMultiCoinAdapter extends BaseQuickAdapter<MallCoinBean, BaseViewHolder> {

    private MallCoinBean selectedCoin;

    public MallMultiCoinAdapter() {
        super(R.layout.item_mall_multip_select_coin);
    }

    private OnSelectCoinListener listener;

    private void onItemClick(MallCoinBean bean, View v) {
        setSelectedCoin(bean);
        // The listener is optional, and the selection still updates when none is set.
        if (listener != null) {
            listener.onCoinSelected(bean);
        }
    }

    public void setOnSelectCoinListener(OnSelectCoinListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallCoinBean item) {
        // compareTo ignores scale, so "0" and "0.00" both count as zero and are greyed.
        // A null or non-numeric balance throws.
        if (new BigDecimal(item.getBalance()).compareTo(BigDecimal.ZERO) == 0) {
            helper.setTextColor(R.id.tv_content,Color.parseColor("#969696"));
        }else {
            helper.setTextColor(R.id.tv_content,Color.parseColor("#0F131B"));
        }

        Glide.with(getContext()).load(item.getCoinLogo()).into((ImageView) helper.getView(R.id.img_coin));
        helper.setText(R.id.tv_content, item.getCoinType()+"(可用余额: "+item.getBalance()+")");
        // A row shows the check mark only when its coin equals the stored selection; while none is
        // stored, no row shows it.
        helper.setVisible(R.id.img_state, selectedCoin != null && selectedCoin.equals(item));

        helper.itemView.setOnClickListener(v -> onItemClick(item,v));
    }

    /**
     * Redraws the whole list because both the previously selected row and the newly selected row
     * need rebinding.
     */
    public void setSelectedCoin(MallCoinBean bean) {
        this.selectedCoin = bean;
        notifyDataSetChanged();
    }

    public interface OnSelectCoinListener {
        void onCoinSelected(MallCoinBean bean);
    }
}
