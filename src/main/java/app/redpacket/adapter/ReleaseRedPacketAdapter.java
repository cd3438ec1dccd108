/*
 * A single-choice list of red-packet history items, showing a title, link title, date, app logo
 * and cover image on each row. A check icon marks the selected item, which is compared by id.
 * Tapping a different row moves the selection and redraws every row; the host reads the choice
 * through getSelectedBean.
 */
package app.redpacket.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketHistoryBean;
import com.fenvetro.provider.weiget.QMUIGridRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.ui.image.ImageLoader;
import com.blankj.utilcode.util.ObjectUtils;

public class ReleaseRedPacketAdapter extends BaseQuickAdapter<RedPacketHistoryBean, BaseViewHolder> {

    /**
     * Starts null, so nothing is checked until the first tap; there is no way to deselect.
     */
    private RedPacketHistoryBean selectedBean;
    public ReleaseRedPacketAdapter() {
        super(R.layout.item_history_release_red_packet);
    }

    /**
     * Re-tapping the selected row (same id by equals) returns early with no redraw; any other row
     * replaces the selection.
     */
    private void onItemClick(RedPacketHistoryBean data, View v) {
        if (selectedBean != null && selectedBean.getId().equals(data.getId())) {
            return;
        }
        selectedBean = data;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, RedPacketHistoryBean item) {
        helper.setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_app_title, item.getUrlTitle())
                .setText(R.id.tv_date, item.getTime());
        QMUIGridRadiusImageView ivAppLogo = helper.getView(R.id.iv_app_logo);
        QMUIGridRadiusImageView ivLogo = helper.getView(R.id.iv_logo);
        QMUIRoundLinearLayout llLine = helper.getView(R.id.ll_line);

        // INVISIBLE keeps the line's space, so rows without both an application id and a URL keep
        // the same height.
        if (ObjectUtils.isEmpty(item.getApplicationId()) && ObjectUtils.isEmpty(item.getUrl())) {
            llLine.setVisibility(View.INVISIBLE);
        } else {
            llLine.setVisibility(View.VISIBLE);
        }
        if (ObjectUtils.isEmpty(item.getLogo())) {
            // Default link icon when no logo is given.
            ivAppLogo.setImageResource(R.mipmap.ic_app_link_34);
        } else {
            ImageLoader.getInstance().load(ivAppLogo, item.getLogo());
        }
        if (ObjectUtils.isEmpty(item.getCoverUrl())) {
            // With no cover, the first resource URL is used, so the resource list must then hold
            // at least one entry.
            ImageLoader.getInstance().load(ivLogo, item.getResourceUrl().get(0));
        } else {
            ImageLoader.getInstance().load(ivLogo, item.getCoverUrl());
        }

        ImageView cbStatus = helper.getView(R.id.cb_status);
        // Matched by id, not object identity, so a reloaded bean with the same id stays checked.
        if (selectedBean != null&&selectedBean.getId().equals(item.getId())) {
            cbStatus.setImageResource(R.mipmap.ic_check);
        } else {
            cbStatus.setImageResource(R.mipmap.ic_uncheck);
        }
        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    public RedPacketHistoryBean getSelectedBean() {
        return selectedBean;
    }
}
