/*
 * Binds videos to cells that show a cover and one count. viewMode picks which count is shown, its
 * icon and whether the delete button is visible.
 */
package app.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;

import app.ui.image.ImageLoader;

public class PersonalVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Mode 2 shows the like icon, the hot count and hides the delete button. Any other value shows
     * the play icon, the exposure count and the delete button.
     */
    public int viewMode;

    public PersonalVideoAdapter(int viewMode) {
        super(R.layout.item_personal_video_list);
        this.viewMode = viewMode;
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, VideoBean item) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_cover), item.getCoverUrl());
        if (viewMode == 2) {
            helper.setImageResource(R.id.iv_count_model, R.mipmap.ic_like_count);
            helper.setText(R.id.tv_like_count, String.valueOf(item.getHotCount()));
            helper.setVisible(R.id.iv_delete_video,false);
        } else {
            helper.setImageResource(R.id.iv_count_model, R.mipmap.ic_play_count);
            helper.setText(R.id.tv_like_count, String.valueOf(item.getExposureCount()));
            helper.setVisible(R.id.iv_delete_video,true);
        }
    }

    /**
     * The no-argument constructor defaults to mode 2, the like-count view without the delete
     * button.
     */
    public PersonalVideoAdapter() {
        super(R.layout.item_personal_video_list);
        this.viewMode = 2;
    }
}
