/*
 * Callbacks to show recommended videos and confirm a publish, plus a supplied tag.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoRecommendView extends BaseView {
    void showVideos(List<VideoBean> videoList);

    void onPublishSuccess();

    String getTag();
}
