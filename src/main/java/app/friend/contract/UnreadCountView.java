/*
 * Declares callbacks for an UnreadMsgCountBean breakdown, a single total unread int, and a list of
 * ApplyFriendBean entries, each delivered separately.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;

import java.util.List;

import app.ui.view.BaseView;

public interface UnreadCountView extends BaseView {

    void showUnreadCount(UnreadMsgCountBean unreadCountBean);

    void showTotalUnread(int total);

    void showApplyList(List<ApplyFriendBean> friendBeans);
}
