/*
 * Contract that PublishAppFragment implements: a presenter delivers the top, middle and bottom app
 * groups through the three show methods, and each call replaces that group's list.
 */
package app.publish.view;

import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

import app.ui.view.BaseView;

public interface TopAppView  extends BaseView {
    void showTopApps(List<ApplicationBean> applicationBeans);
    void showMiddleApps(List<ApplicationBean> applicationBeans);
    void showBottomApps(List<ApplicationBean> applicationBeans);
}
