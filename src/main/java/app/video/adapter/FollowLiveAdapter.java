/*
 * Binds each video to a follow-feed cell showing its title, publisher name, cover and publisher
 * avatar, with the live-status block hidden.
 */
package app.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.SimpleDateFormat;

import app.ui.image.ImageLoader;

public class FollowLiveAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public FollowLiveAdapter() {
        super(R.layout.item_follow_live_video);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getPublisherName())
                .setGone(R.id.ll_live_status, true);
        ImageView iv_img = helper.getView(R.id.iv_img);
        QMUIRadiusImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(iv_img, item.getCoverUrl());
        ImageLoader.getInstance().load(iv_head, item.getPublishAvatar());
    }
}
