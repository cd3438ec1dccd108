/*
 * Callback to show a user's cover videos, plus a supplied user name.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoCoverView extends BaseView {
    //展示作品海报
    void showCoverVideos(List<VideoBean> videoList);

    String getUserName();
}
