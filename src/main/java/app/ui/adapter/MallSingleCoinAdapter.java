/*
 * Lists mall coins with logo, type and balance, greys out zero balances, and keeps one selected
 * coin. Selecting a coin, by click or through selectCoin, stores it, redraws the rows and writes
 * into it the amount needed to pay. That amount comes from the rate given at construction and the
 * coin's RMB rate. getSelectedCoin returns the coin with that pay amount set.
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


public class MallSingleCoinAdapter extends BaseQuickAdapter<MallCoinBean, BaseViewHolder> {

    private MallCoinBean selectedCoin;

    /**
     * A decimal string parsed on every selection, so it must be numeric or selectCoin throws.
     */
    private String coinRate;

    public MallSingleCoinAdapter(String rate) {
        super(R.layout.item_mall_single_coin);
        coinRate = rate;
    }

    private void onItemClick(MallCoinBean bean, View v) {
       selectCoin(bean);
    }

    public void selectCoin(MallCoinBean bean){
        this.selectedCoin = bean;
        notifyDataSetChanged();
        BigDecimal bigBlance=new BigDecimal(bean.getBalance());
        BigDecimal coinRateBigDecimal = new BigDecimal(coinRate);
        // The rate is divided by the coin's RMB rate, rounded up to four places, then rounded up
        // again to two. For example, a rate of 10 with an RMB rate of 3 gives 3.3334 and then
        // 3.34. An RMB rate of zero throws ArithmeticException.
        BigDecimal payNum = coinRateBigDecimal.divide(new BigDecimal(bean.getRmbRate()), 4, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_UP);
        // 支付需
        selectedCoin.setOrderPayNum(payNum);
        // 余额不足
        if(!bigBlance.equals(BigDecimal.ZERO) && payNum.compareTo(bigBlance) > 0){

        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallCoinBean item) {
        // The zero check ignores scale, so a "0.00" balance is also shown grey.
        if (new BigDecimal(item.getBalance()).compareTo(BigDecimal.ZERO) == 0) {
            helper.setTextColor(R.id.tv_content,Color.parseColor("#969696"));
        }else {
            helper.setTextColor(R.id.tv_content,Color.parseColor("#0F131B"));
        }

        Glide.with(getContext()).load(item.getCoinLogo()).into((ImageView) helper.getView(R.id.img_coin));
        helper.setText(R.id.tv_content, item.getCoinType()+"(可用余额: "+item.getBalance()+")");
        // Only a row equal to the stored coin shows the check mark, and before any selection no
        // row does.
        helper.setVisible(R.id.img_state, selectedCoin != null && selectedCoin.equals(item));

        helper.itemView.setOnClickListener(v -> onItemClick(item,v));
    }


    public MallCoinBean getSelectedCoin() {
        return selectedCoin;
    }

}
