/*
 * Shows withdrawal options, each with its money value suffixed with 元 and its LKB count. The row
 * whose layout position equals selectedPosition gets a highlighted border, and the others get a
 * theme-dependent plain border. setSelectedPosition only stores the value, so rows change only
 * when they are bound again.
 */
package app.user.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.WithdrawMoneyBean;

import app.helper.ThemeUtils;

public class WithdrawMoneyAdapter extends BaseQuickAdapter<WithdrawMoneyBean.WithdrawItemListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection.
     */
    private int selectedPosition = 0;

    public WithdrawMoneyAdapter() {
        super(R.layout.item_withdrawal_money);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithdrawMoneyBean.WithdrawItemListBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        helper.setText(R.id.tv_money, String.format("%s元", item.getMoney()))
                .setText(R.id.tv_price, item.getLkbNum());

        // The highlight is matched against the holder's layout position.
        int layoutPosition = helper.getLayoutPosition();
        if (ThemeUtils.isLightTheme()) {
            // Light theme: highlighted or light-grey border; dark theme below uses a dark border
            // for unselected rows.
            llItem.setBackground(ContextCompat.getDrawable(getContext(), selectedPosition == layoutPosition ? R.drawable.shape_border_ff3364_r4 : R.drawable.shape_border_e7e7e7_r4));
        } else {
            llItem.setBackground(ContextCompat.getDrawable(getContext(), selectedPosition == layoutPosition ? R.drawable.shape_border_ff3364_r4 : R.drawable.shape_border_2b2d38_r4));

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
