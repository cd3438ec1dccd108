/*
 * Screen contract for the home feed: it receives dynamics, recommended friends, empty and
 * network-error states, and message text.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;

import java.util.List;

public interface DynamicHomeView extends BaseView {
    void showHomeDynamicList(List<DynamicBean> data);

    void showHomeEmptyView();

    void showHomeNetworkError();

    void showHomeRecommendedFriends(List<RecommendedFriendBean> data);

    void showHomeMessage(String msg);
}
