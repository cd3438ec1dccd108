package app.account.view;

import com.fenvetro.provider.db.entity.UserBean;

import app.ui.view.BaseView;

/**
 * Exposes editable avatar URL, nickname and signature alongside user info.
 */
public interface UserProfileView extends BaseView {
    void showUserInfo(UserBean userBean);
    String getAvatarUrl();
    String getNickname();
    String getSignature();
}
