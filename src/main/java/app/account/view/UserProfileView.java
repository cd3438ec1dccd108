package app.account.view;

import com.fenvetro.provider.db.entity.UserBean;

import app.ui.view.BaseView;

/**
 * Exposes the picked avatar path, birthday and sex alongside user info.
 */
public interface UserProfileView extends BaseView {
    void showUserInfo(UserBean userBean);
    String getSex();
    String getBirthday();
    String getImagePath();
}
