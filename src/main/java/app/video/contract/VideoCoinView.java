/*
 * Callbacks for separate coin-earning and hot video lists, plus the view's title text.
 */
package app.video.contract;

import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface VideoCoinView extends BaseView {
    //视频赚豆列表数据
    void showCoinVideoList(List<VideoBean> coinVideoList);

    //热门视频列表数据
    void showHotVideoList(List<VideoBean> hotVideoList);

    String getTitleText();
}
