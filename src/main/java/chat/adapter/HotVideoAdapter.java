/*
 * Binds recommended video records showing title, cover, total and current exposure counts, and a
 * progress bar of their ratio.
 */
package chat.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.RecommedVideoBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import app.ui.image.ImageLoader;

public class HotVideoAdapter extends BaseQuickAdapter<RecommedVideoBean.RecordsBean,BaseViewHolder> {

    public HotVideoAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommedVideoBean.RecordsBean item) {

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_total_count, String.format("总曝光次数%s",item.getExposureCountTotal()))
                .setText(R.id.tv_count,String.format("已曝光%s次",item.getExposureCount()));

        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // Progress is count as a percent of total, truncated: 30 of 120 gives 25, 1 of 3 gives 33;
        // a zero total divides by zero in floating point, and the int cast turns that into 0 or
        // Integer.MAX_VALUE.
        progressBar.setProgress((int) (item.getExposureCount()*100.0F/item.getExposureCountTotal()));

        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(head,item.getCoverUrl());
    }
}
