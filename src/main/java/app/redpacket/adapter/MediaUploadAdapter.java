/*
 * Binds a list of picked local media to upload tiles and opens either a full-screen gallery or a
 * routed player page when a tile is clicked. Each tile shows its image layout or its video layout
 * depending on a MIME-type prefix test. The same prefix test, applied to the first item only,
 * decides which paths getUploadPaths returns. Images always use their compressed path and videos
 * their real path, both for display and for upload.
 */
package app.redpacket.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MediaUploadAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder>
{
    public MediaUploadAdapter() {
        super(R.layout.item_red_packet_upload_media);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        // Any MIME type that does not start with "image" is shown in the video layout, including
        // types that are not video.
        boolean isImg = item.getMimeType().startsWith("image");

        holder.setGone(R.id.rl_img, !isImg);
        holder.setGone(R.id.rl_video, isImg);

        QMUIRadiusImageView imageView = holder.getView(R.id.iv_img);
        QMUIRadiusImageView videoView = holder.getView(R.id.iv_video);

        if (isImg) {
            ImageLoader.getInstance().load(imageView, item.getCompressPath());
        } else {
            ImageLoader.getInstance().load(videoView, item.getRealPath());
        }

        holder.itemView.setOnClickListener(v -> {
            if (isImg) {
                // The urls are built from every item in adapter order, so the holder's layout
                // position indexes the clicked item in this list.
                List<LocalMedia> data = getData();

                List<Object> urls = new ArrayList<>();

                for (int i = 0; i < data.size(); i++) {
                    urls.add(data.get(i).getCompressPath());
                }

                new XPopup.Builder(getContext())
                              .asImageViewer(imageView, holder.getLayoutPosition(), urls, new ImagePreviewListener(this, imageView), new SmartGlideImageLoader())
                              .show();
            } else {
                // Videos open a routed player page, with the real path as the only extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video_module/activity_simple_player").withString("key_data_video_rul", item.getRealPath()).navigation();
            }
        });
    }

    /**
     * Returns 0 for the image kind and 1 for the video kind, judged from the first item alone. The
     * list must not be empty, because get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public int getMediaKind() {
        List<LocalMedia> data = getData();
        String type = data.get(0).getMimeType();

        if (type.startsWith("image")) {
            return 0;
        } else if (type.startsWith("video")) {
            return 1;
        }

        // Any other MIME type falls back to 0, the image kind.
        return 0;
    }

    public List<String> getUploadPaths() {
        List<LocalMedia> data = getData();
        List<String> urls = new ArrayList<>();

        urls.clear();

        // For the image kind, every item's compressed path is returned in list order. For example,
        // three images give three paths.
        if (getMediaKind() == 0) {
            for (LocalMedia localMedia: data) {
                urls.add(localMedia.getCompressPath());
            }
        } else if (getMediaKind() == 1) {
            // For the video kind, only the first item's real path is returned, so the result holds
            // one entry even when the list holds several items.
            urls.add(data.get(0).getRealPath());
        }

        return urls;
    }
}
