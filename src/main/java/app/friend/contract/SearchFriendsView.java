/*
 * Declares a single onSuccess callback taking a list of FindFriendsBean.ListBean results.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.FindFriendsBean;

import java.util.List;

import app.ui.view.BaseView;

public interface SearchFriendsView extends BaseView {
    void onSuccess(List<FindFriendsBean.ListBean> bean);
}
