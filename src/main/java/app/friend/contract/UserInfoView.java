/*
 * Declares callbacks to receive an OtherUserBean for display and report a completed follow.
 */
package app.friend.contract;

import com.fenvetro.provider.bean.OtherUserBean;

import app.ui.view.BaseView;

public interface UserInfoView extends BaseView {
    void showUserInfo(OtherUserBean userBean);

    void showFollowSuccess();
}
