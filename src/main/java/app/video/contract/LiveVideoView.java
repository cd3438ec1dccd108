/*
 * Callbacks for a live-video list, either a refreshed or appended page, plus a user code and
 * message display.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface LiveVideoView extends BaseView {
    //刷新视频
    void showLiveVideos(List<VideoBean> videoList);

    //上拉加载更多
    void showMoreLiveVideos(List<VideoBean> videoList);

    String getUserCode();

    void showMessage(String message);
}
