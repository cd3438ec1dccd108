/*
 * Lists recharge packages as single-choice tiles and tracks the selection as one adapter position.
 * A tap records the tapped position and rebinds all rows, so only the selected tile gets the
 * highlighted border. replaceItems resets the selection to the first tile, and getSelectedItem
 * returns the item at the stored position.
 */
package app.user.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.RechargeBean;

import app.helper.ThemeUtils;

import java.util.List;

public class RechargePackageAdapter extends BaseQuickAdapter<RechargeBean.UserActivityBuyItemVoListBean,
        BaseViewHolder> {

    /**
     * Starts at 0, so the first package is preselected.
     */
    private int selectedPosition = 0;

    public RechargePackageAdapter() {
        super(R.layout.item_package_recharge);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, RechargeBean.UserActivityBuyItemVoListBean item) {
        RelativeLayout view = helper.getView(R.id.rl_item);
        // The bonus text is hidden when the extra amount parses below zero. That value must be an
        // integer string, or Integer.valueOf throws NumberFormatException.
        helper.setText(R.id.tv_money, String.format("%s元", item.getRmbNum()))
                .setText(R.id.tv_present, String.format("+%s", item.getLktOutNumExt()))
                .setText(R.id.tv_lkt, item.getLktOutNum())
                .setGone(R.id.tv_present, Integer.valueOf(item.getLktOutNumExt()) < 0);
        int currPosition = helper.getLayoutPosition();
        // The unselected border color depends on the theme, while the selected border is the same
        // in both.
        if (ThemeUtils.isLightTheme()) {
            view.setBackground(ContextCompat.getDrawable(getContext(), selectedPosition == currPosition ? R.drawable.shape_border_ff3364_r4 : R.drawable.shape_border_e0e0e0_r4));
        } else {
            view.setBackground(ContextCompat.getDrawable(getContext(), selectedPosition == currPosition ? R.drawable.shape_border_ff3364_r4 : R.drawable.shape_border_353742_r4));
        }
        helper.itemView.setOnClickListener(v -> {
            selectItem(helper, v);
        });
    }

    private void selectItem(BaseViewHolder helper, View v) {
        selectedPosition = helper.getLayoutPosition();
        // Rebinding every row redraws both the old and the new selection.
        notifyDataSetChanged();
    }

    public void replaceItems(List<RechargeBean.UserActivityBuyItemVoListBean> newData){
            selectedPosition = 0;
            setNewInstance(newData);
    }

    public RechargeBean.UserActivityBuyItemVoListBean getSelectedItem() {
        return getItem(selectedPosition);
    }
}
