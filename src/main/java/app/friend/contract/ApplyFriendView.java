/*
 * Declares callbacks for receiving a list of ApplyFriendBean entries and toggling a refreshing
 * state.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.ApplyFriendBean;

import java.util.List;

import app.ui.view.BaseView;

public interface ApplyFriendView extends BaseView {
    void showApplyList(List<ApplyFriendBean> datas);

    void setRefreshing(boolean refreshing);
}
