/*
 * Screen contract that supplies an app id and displays an AppListBean.
 */
package app.account.view;

import com.fenvetro.user.bean.AppListBean;

import app.ui.view.BaseView;

public interface AppListView extends BaseView {
    void showAppList(AppListBean walletBean);

    String getAppId();
}
