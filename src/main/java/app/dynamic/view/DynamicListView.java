/*
 * Screen contract for a dynamic feed list: it receives dynamics, recommended friends, empty and
 * network-error states, and message text.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;

import java.util.List;

public interface DynamicListView extends BaseView {
    void showDynamicList(List<DynamicBean> data);

    void showEmptyView();

    void showNetworkError();

    void showRecommendedFriends(List<RecommendedFriendBean> data);

    void showMessage(String msg);
}
