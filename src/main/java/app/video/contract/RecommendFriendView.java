package app.video.contract;

import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

/**
 * View showing videos and recommended friends, with an empty-page callback and error text.
 */
public interface RecommendFriendView extends BaseView {

    void showVideos(List<VideoBean> videoBeans);

    void showEmptyPage();

    void showError(String message);

    void showRecommendedFriends(List<RecommendedFriendBean> friendBeans);


}
