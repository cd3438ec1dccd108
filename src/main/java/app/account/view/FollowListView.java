/*
 * Follow list screen: follows reuse the FansBean type, and errors arrive as message strings.
 */
package app.account.view;

import com.fenvetro.user.bean.FansBean;

import java.util.List;

import app.ui.view.BaseView;

public interface FollowListView extends BaseView {
    void showFollowList(List<FansBean> follows);
    void showError(String msg);

}
