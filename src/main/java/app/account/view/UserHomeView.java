/*
 * Other-user home screen: shows an OtherUserBean, the HomeCountBean counters, or an error message.
 */
package app.account.view;

import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.user.bean.HomeCountBean;

import app.ui.view.BaseView;

public interface UserHomeView extends BaseView {
    void showOtherUser(OtherUserBean userBean);
    void showHomeCount(HomeCountBean countBean);
    void showError(String msg);
}
