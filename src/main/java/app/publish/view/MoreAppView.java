/*
 * Contract for a screen that receives app lists through two separate calls, setData and
 * showMoreApps.
 */
package app.publish.view;

import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

import app.ui.view.BaseView;

public interface MoreAppView   extends BaseView {
    void setData(List<ApplicationBean> applicationBeans);
    void showMoreApps(List<ApplicationBean> applicationBeans);
}
