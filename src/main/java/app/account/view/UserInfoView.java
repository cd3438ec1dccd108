/*
 * Screen contract with a single callback that shows a UserBean.
 */
package app.account.view;

import com.fenvetro.provider.db.entity.UserBean;

import app.ui.view.BaseView;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserBean userBean);
}
