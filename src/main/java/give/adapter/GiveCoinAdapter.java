/*
 * Lists coin types for giving, each with its logo, name and available balance. The row whose coin
 * equals the one passed to the constructor shows its state image, and that selection is never
 * changed afterwards.
 */
package give.adapter;

import android.widget.ImageView;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.GiveCoinBean;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;

public class GiveCoinAdapter extends BaseQuickAdapter<GiveCoinBean, BaseViewHolder> {
    private GiveCoinBean selectedCoin; // 已点选的币种

    public GiveCoinAdapter(GiveCoinBean selectedCoin) {
        super(R.layout.item_give_select_coin);
        this.selectedCoin = selectedCoin;
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, GiveCoinBean item) {
        // compareTo is used rather than equals so a zero written with any scale, such as 0.00,
        // still gets the zero-balance text color.
        BigDecimal balance = new BigDecimal(item.getBalance());
        if (balance.compareTo(BigDecimal.ZERO) == 0)  helper.setTextColor(R.id.tv_content,Color.parseColor("#969696"));
        else helper.setTextColor(R.id.tv_content,Color.parseColor("#0F131B"));

        Glide.with(getContext()).load(item.getLogo()).into((ImageView) helper.getView(R.id.img_coin));
        // The balance rounds away from zero to two places, so 1.231 shows as 1.24.
        helper.setText(R.id.tv_content,item.getCointype()+"(可用余额: " +new BigDecimal(item.getBalance()).setScale(2, BigDecimal.ROUND_UP).toPlainString()+")");

        helper.setVisible(R.id.img_state,selectedCoin!= null && selectedCoin.equals(item));
    }
}
