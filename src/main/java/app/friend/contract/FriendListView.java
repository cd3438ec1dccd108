/*
 * Declares callbacks for two lists a view can receive independently: FriendBean friends and
 * ApplyFriendBean applications.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.user.bean.FriendBean;

import java.util.List;

import app.ui.view.BaseView;

public interface FriendListView extends BaseView { 
    void showFriendList(List<FriendBean> friendBeans);

    void showApplyList(List<ApplyFriendBean> friendBeans);
}
