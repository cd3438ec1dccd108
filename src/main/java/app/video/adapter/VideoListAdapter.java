/*
 * Feeds a two-type list of video rows and ad rows. Video rows are bound through their
 * VideoItemView; ad rows are left to be filled through the container view they expose. When a row
 * attaches to the window, preloading of the item's href starts through the supplied
 * VideoProxyCache, using the row's layout position. When the row detaches, that preload is
 * cancelled. Callers reach the live row views by position through the getter methods.
 */
package app.video.adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.weiget.video.VideoItemView;

import app.util.video.VideoProxyCache;

import com.blankj.utilcode.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;

public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoBean, BaseViewHolder> {

    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_AD = 1;
    private static final String TAG = "VideoListAdapter";
    /**
     * May be null; both preload paths check it before use.
     */
    private VideoProxyCache callback;
    /**
     * Passed unchanged to every VideoItemView.bindData call.
     */
    private int sourceType;

    public VideoListAdapter(VideoProxyCache proxyCache, int sourceType) {
        addItemType(VIEW_TYPE_VIDEO, R.layout.item_video_list);
        addItemType(VIEW_TYPE_AD, R.layout.item_ad_list);
        callback = proxyCache;
        this.sourceType = sourceType;
    }

    /**
     * Casts whatever view getViewByPosition finds for that position, so the id in item_video_list
     * must be a VideoItemView.
     */
    public VideoItemView getVideoItemView(int position) {
        return (VideoItemView) getViewByPosition(position, R.id.view_video_item);
    }

    public FrameLayout getVideoContainer(int position) {
        return (FrameLayout) getViewByPosition(position, R.id.video_container);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Checks both bounds before reading the item, e.g. a holder whose layout position is -1 or
        // past the end of the data is skipped.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < getData().size()){
            VideoBean videoBean = getItem(holder.getLayoutPosition());
            // Needs a non-empty item, a non-empty href and a callback before cancelling, the same
            // conditions used to start the preload.
            if (ObjectUtils.isNotEmpty(videoBean) && ObjectUtils.isNotEmpty(videoBean.getHref())
                    && ObjectUtils.isNotEmpty(callback)){
                callback.cancelPreload(videoBean.getHref());
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getLayoutPosition() < getData().size()){
            VideoBean videoBean = getItem(holder.getLayoutPosition());
            if (ObjectUtils.isNotEmpty(videoBean) && ObjectUtils.isNotEmpty(videoBean.getHref())
                    && ObjectUtils.isNotEmpty(callback)){
                // The row's current layout position goes along with the href.
                callback.preload(videoBean.getHref(), holder.getLayoutPosition());
            }
        }
    }

    /**
     * Ad rows are not bound here; their content goes into the container returned by
     * getAdContainer.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, VideoBean videoBean) {
        if (videoBean.getItemType() == VIEW_TYPE_VIDEO) {
            VideoItemView videoItemView = baseViewHolder.getView(R.id.view_video_item);
            videoItemView.bindData(videoBean, sourceType);
        }
    }

    public FrameLayout getAdContainer(int position) {
        return (FrameLayout) getViewByPosition(position, R.id.ad_container);
    }
}
