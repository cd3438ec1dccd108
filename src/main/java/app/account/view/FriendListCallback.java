/*
 * Callback-style view that receives a FriendBean list on success or an error message otherwise.
 */
package app.account.view;

import com.fenvetro.user.bean.FriendBean;

import java.util.List;

import app.ui.view.BaseView;

public interface FriendListCallback extends BaseView {
    void onSuccess(List<FriendBean> friendBeans);
    void showError(String msg);
}
