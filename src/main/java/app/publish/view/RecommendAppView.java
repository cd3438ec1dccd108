/*
 * Contract for a screen that receives recommended and my-app lists and reports a maximum count
 * through getMaxCount.
 */
package app.publish.view;

import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

import app.ui.view.BaseView;

public interface RecommendAppView extends BaseView {
    void showRecommendApps(List<ApplicationBean> recommendApps);

    void showMyApps(List<ApplicationBean> recommendApps);
    int getMaxCount();
}
