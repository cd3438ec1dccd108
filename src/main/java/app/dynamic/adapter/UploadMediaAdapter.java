/*
 * Lists picked local media, showing images and videos in separate layouts. Tapping an image opens
 * a full-screen viewer over every item's compressed path, starting at the tapped row, while
 * tapping a video routes to a player screen with its real path. Callers add and remove items and
 * toggle an add-media footer through the public helpers.
 */
package app.dynamic.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UploadMediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public UploadMediaAdapter() {
        super(R.layout.item_upload_media);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        // The MIME prefix decides the layout, so exactly one of the image and video blocks is
        // visible in each row.
        boolean isImg = item.getMimeType().startsWith("image");
        holder.setGone(R.id.rl_img, !isImg)
                .setGone(R.id.rl_video, isImg);
        QMUIRadiusImageView ivImg = (QMUIRadiusImageView) holder.getView(R.id.iv_img);
        QMUIRadiusImageView ivVideo = (QMUIRadiusImageView) holder.getView(R.id.iv_video);
        if (isImg) {
            ImageLoader.getInstance().load(ivImg, item.getCompressPath());
        } else {
            // The video_pond check must come first, since such types also start with "video" and
            // would otherwise load the real path.
            if (item.getMimeType().startsWith("video_pond")) {
                ImageLoader.getInstance().load(ivVideo, item.getCompressPath());
            } else if (item.getMimeType().startsWith("video")) {
                ImageLoader.getInstance().load(ivVideo, item.getRealPath());
            }
        }
        holder.itemView.setOnClickListener(v -> onMediaClicked(isImg, ivImg, holder, item, v));
    }

    /**
     * 点击媒体内容
     */
    private void onMediaClicked(boolean isImg, QMUIRadiusImageView view, BaseViewHolder helper, LocalMedia item, View v) {
        if (isImg) {
            List<LocalMedia> datas = getData();
            List<Object> mediaUrls = new ArrayList<>();
            // Paths are collected in data order so that the viewer's start index matches the
            // tapped row's layout position.
            for (int i = 0; i < datas.size(); i++) {
                mediaUrls.add(datas.get(i).getCompressPath());
            }
            new XPopup.Builder(getContext())
                    .asImageViewer(view, helper.getLayoutPosition(), mediaUrls, new PreviewListener(this, view), new SmartGlideImageLoader())
                    .show();
        } else {
            ARouter.getInstance().build("/video_module/activity_simple_player")
                    .withString("key_data_video_rul", item.getRealPath())
                    .navigation();
        }
    }

    public void addMedia(List<LocalMedia> media) {
        addData(media);
    }

    public void removeItem(int position) {
        removeAt(position);
    }

    public int getMediaCount() {
        return getData().size();
    }

    /**
     * Puts the "add media" footer back when it is not shown.
     */
    public void showFooter(View footer) {
        // The count check keeps repeated calls from adding the same footer twice.
        if (getFooterLayoutCount() == 0) {
            addFooterView(footer);
        }
    }

    public void hideFooter(View footer) {
        removeFooterView(footer);
    }
}
