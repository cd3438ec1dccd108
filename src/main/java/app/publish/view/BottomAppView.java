/*
 * Contract for a screen that receives three app groups, top, middle and bottom, each delivered as
 * a separate list, with the same methods as TopAppView.
 */
package app.publish.view;

import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

import app.ui.view.BaseView;

public interface BottomAppView extends BaseView {
    void showTopApps(List<ApplicationBean> applicationBeans);
    void showMiddleApps(List<ApplicationBean> applicationBeans);
    void showBottomApps(List<ApplicationBean> applicationBeans);
}
