/*
 * Home screen contract that shows a UserBean, a HomeCountBean of counters, or an error message.
 */
package app.account.view;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.HomeCountBean;

import app.ui.view.BaseView;

public interface HomeCountUserView extends BaseView {
    void showUserInfo(UserBean userBean);
    void showHomeCount(HomeCountBean countBean);
    void showError(String msg);
}
