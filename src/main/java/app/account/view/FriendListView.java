/*
 * Friend list screen: supplies a search keyword and receives the FriendBean list through
 * onSuccess.
 */
package app.account.view;

import com.fenvetro.user.bean.FriendBean;

import java.util.List;

import app.ui.view.BaseView;

public interface FriendListView extends BaseView {
    void onSuccess(List<FriendBean> friendBeanList);
    String getKeyword();
}
