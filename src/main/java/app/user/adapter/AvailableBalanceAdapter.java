/*
 * Shows wallet entries with a logo, a coin name and a total amount, after updateAvailableItems
 * filters the raw wallet list. The filter drops "LKQ" and always keeps "钻石". Any other coin is
 * kept only if its total is present and is not the string "0".
 */
package app.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.WalletListBean;

import app.ui.image.ImageLoader;

import java.util.List;

public class AvailableBalanceAdapter extends BaseQuickAdapter<WalletListBean, BaseViewHolder> {
    public AvailableBalanceAdapter() {
        super(R.layout.item_available_balance);
    }

    @Override

    public void convert(@NonNull BaseViewHolder baseViewHolder, WalletListBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_logo);
        ImageLoader.getInstance().load(imageView, item.getLogo());
       baseViewHolder.setText(R.id.tv_unit, item.getCoinName())
                .setText(R.id.tv_balance, item.getTotalCoin());
    }
    /**
     * A null list clears the adapter. Otherwise the data is reset and rebuilt by appending entries
     * in source order, and entries with empty coin names are skipped.
     */
    public void updateAvailableItems(List<WalletListBean> liveDataBean){
        if (liveDataBean==null){
            setNewInstance(liveDataBean);
        }else {
            setNewInstance(null);
            for (int i=0; i<liveDataBean.size();i++) {
                WalletListBean item = liveDataBean.get(i);
                if (ObjectUtils.isNotEmpty(item.getCoinName())){
                    if (!item.getCoinName().equals("LKQ")){
                        if (item.getCoinName().equals("钻石")){
                            addData(item);
                        }else {
                            if (ObjectUtils.isNotEmpty(item.getTotalCoin())){
                                // This is a plain string comparison, so a total of "0" is dropped
                                // but "0.00" would still be shown.
                                if (!item.getTotalCoin().equals("0")){
                                    addData(item);
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
