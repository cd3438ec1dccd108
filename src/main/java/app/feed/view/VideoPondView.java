/*
 * Callbacks a presenter uses to hand videos to a view: VideoPondFragment replaces its list on
 * refreshVideos and adds to it on appendVideos.
 */
package app.feed.view;

import app.ui.view.BaseView;
import com.fenvetro.video.bean.VideoBean;

import java.util.List;

public interface VideoPondView extends BaseView {
    void refreshVideos(List<VideoBean> videos);

    void appendVideos(List<VideoBean> videos);
}
