/*
 * Lists withdrawal methods with a name and a logo, and outlines the selected row with the
 * shape_border_ff3364_r4 border. selectedPosition starts at 0, so the first row is highlighted
 * until setSelectedPosition changes it. Unselected rows get a border that depends on the theme:
 * e7e7e7 in dark mode and 2b2d38 otherwise.
 */
package app.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.PayWayBean;

import app.helper.ThemeUtils;
import app.ui.image.ImageLoader;

public class WithdrawWayAdapter extends BaseQuickAdapter<PayWayBean.ValueBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public WithdrawWayAdapter() {
        super(R.layout.item_withdrawal_way);
    }

    @Override

    public void convert(@NonNull BaseViewHolder baseViewHolder, PayWayBean.ValueBean item) {
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
        ImageView iv_logo=baseViewHolder.getView(R.id.iv_logo);
        baseViewHolder.setText(R.id.tv_name,item.getName());
        ImageLoader.getInstance().load(iv_logo,item.getUrl());
        // The selection is matched against the layout position, so it refers to the row's place in
        // the list rather than to a particular item.
        int position = baseViewHolder.getLayoutPosition();
        if (ThemeUtils.isDarkMode()) {
            if (selectedPosition == position) {
                ll_item.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_border_ff3364_r4));
            } else {
                ll_item.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_border_e7e7e7_r4));
            }
        } else {
            if (selectedPosition == position) {
                ll_item.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_border_ff3364_r4));
            } else {
                ll_item.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_border_2b2d38_r4));
            }
        }
    }
    /**
     * Only stores the index; rows show the new selection the next time they are bound.
     */
    public void setSelectedPosition(int mselectedPosition) {
        this.selectedPosition=mselectedPosition;
    }
}
