/*
 * Contract for a screen that is given recommended and my-app lists and that reports a maximum
 * count through getMaxCount.
 */
package app.publish.view;

import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

import app.ui.view.BaseView;

public interface MyAppView extends BaseView {

    void showRecommendApps(List<ApplicationBean> applicationBeans);
    void showMyApps(List<ApplicationBean> applicationBeans);
    int getMaxCount();
}
