/*
 * Callbacks for a category video feed, delivering either a first page or further pages.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoFeedView extends BaseView {
    void showFeedVideos(List<VideoBean> list);

    void showMoreFeedVideos(List<VideoBean> list);

    String getCategory();
}
