/*
 * Contract through which a presenter asks a screen to refresh, pushes recommended and my-app lists
 * to it, and reads its maximum count from getMaxCount.
 */
package app.publish.view;

import com.fenvetro.provider.bean.ApplicationBean;

import java.util.List;

import app.ui.view.BaseView;

public interface AppListView  extends BaseView {
    void refresh();

    void showRecommendApps(List<ApplicationBean> recommendApps);
    void showMyApps(List<ApplicationBean> recommendApps);
    int getMaxCount();
}
