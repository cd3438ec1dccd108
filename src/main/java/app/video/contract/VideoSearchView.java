/*
 * Callbacks for keyword video search results, either replaced as a new list or appended.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoSearchView extends BaseView {
    void showVideoList(List<VideoBean> list);
    String getKeyword();
    void appendVideos(List<VideoBean> list);
}
