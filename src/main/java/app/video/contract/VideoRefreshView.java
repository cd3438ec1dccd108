/*
 * Callbacks for a video list that is either replaced on refresh or extended on load-more.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoRefreshView extends BaseView {
    //刷新视频
    void showRefreshedVideos(List<VideoBean> videoList);

    //加载更多视频
    void showMoreVideos(List<VideoBean> videoList);
}
