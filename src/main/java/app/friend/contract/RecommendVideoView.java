/*
 * Declares callbacks that receive RecommedVideoBean.RecordsBean records for display and end a
 * refresh.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.RecommedVideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface RecommendVideoView extends BaseView {
    void showRecommendVideos(List<RecommedVideoBean.RecordsBean> datas);

    void finishRefresh();
}
