/*
 * Declares a single onSuccess callback taking a list of FindFriendsBean.ListBean entries.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.FindFriendsBean;

import java.util.List;

import app.ui.view.BaseView;

public interface FindFriendsView extends BaseView {
    void onSuccess(List<FindFriendsBean.ListBean> bean);
}
