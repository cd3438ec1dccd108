/*
 * Binds video items into grid rows showing a cover image, a hot count and a check icon. A row is
 * marked selected when its layout position equals one stored index, so at most one row shows the
 * checked icon.
 */
package app.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class SelectVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so every row shows the unchecked icon until a position is
     * set.
     */
    private int selectedPosition = -1;

    public SelectVideoAdapter() {
        super(R.layout.item_select_video);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, VideoBean videoBean) {
        int position = baseViewHolder.getLayoutPosition();
        QMUIRadiusImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ImageView ivCheck = baseViewHolder.getView(R.id.iv_check);
        baseViewHolder.setText(R.id.tv_count, String.valueOf(videoBean.getHotCount()));
        ImageLoader.getInstance().loadImage(ivImg, videoBean.getCoverUrl());
        ivCheck.setImageResource(selectedPosition == position ? R.mipmap.ic_check : R.mipmap.ic_uncheck);
    }

    /**
     * This only stores the index. Check icons change when rows are bound again, so a caller has to
     * trigger a redraw after calling it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
