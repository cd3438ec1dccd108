/*
 * Lists AccurateAreaBean rows for one level of a province, city and district picker, showing the
 * name field that matches the level given to the constructor. One bean can be marked as selected.
 * setSelectedArea stores it and redraws every row, so both the old and the new selected rows are
 * recolored.
 */
package app.publish.accurate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.bean.AccurateAreaBean;

import app.helper.ThemeUtils;

import org.jetbrains.annotations.NotNull;

public class SelectAreaAdapter extends BaseQuickAdapter<AccurateAreaBean, BaseViewHolder> {

    public static final int TYPE_PROVINCE = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_DISTRICT = 2;

    /**
     * Must be one of the TYPE_ constants. Any other value matches no case and leaves tv_name with
     * whatever text the recycled view already held.
     */
    private int level;
    private AccurateAreaBean selectedArea;

    public SelectAreaAdapter(int level) {
        super(R.layout.item_select_area);
        this.level = level;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AccurateAreaBean item) {
        switch (level) {
            case TYPE_PROVINCE:
                helper.setText(R.id.tv_name, item.getProvinceName());
                break;
            case TYPE_CITY:
                helper.setText(R.id.tv_name, item.getCityName());
                break;
            case TYPE_DISTRICT:
                helper.setText(R.id.tv_name, item.getDistrictName());
                break;
        }
        if (selectedArea != null && selectedArea.equals(item)) {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_ff3364));
        } else {
            // Unselected rows take their color from ThemeUtils.isDarkMode(): black in dark mode
            // and white otherwise.
            if (ThemeUtils.isDarkMode()) {
                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_000000));
            } else {
                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_ffffff));
            }
        }
    }

    public AccurateAreaBean getSelectedArea() {
        return selectedArea;
    }

    public void setSelectedArea(AccurateAreaBean selectedArea) {
        this.selectedArea = selectedArea;
        // A full refresh is needed because the position of the previously selected row is not
        // tracked.
        notifyDataSetChanged();
    }
}
