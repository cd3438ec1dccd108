/*
 * Declares callbacks for recommended users as RecommendedFriendBean, applications as
 * ApplyFriendBean, an error message string, and two refresh controls: a boolean refreshing toggle
 * and a separate refresh-finished signal.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;

import java.util.List;

import app.ui.view.BaseView;

public interface RecommendFriendView extends BaseView {
    void showError(String msg);

    void showRecommendFriends(List<RecommendedFriendBean> regionFriends);

    void showApplyList(List<ApplyFriendBean> friendBeans);

    void setRefreshing(boolean refreshing);

    void finishRefresh();
}
