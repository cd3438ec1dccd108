/*
 * Callback to show one list of videos, plus the tab title it belongs to.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoListView extends BaseView {
    void showVideoList(List<VideoBean> videoList);

    String getTabTitle();
}
