package app.account.view;

import com.fenvetro.user.bean.MyAppsBean;

import app.ui.view.BaseView;

/**
 * Besides showMyApps, separate callbacks cover the loading, error and empty states.
 */
public interface MyAppsView extends BaseView {
    void showLoading5();

    void hideLoading();

    void showError();

    void showEmpty();

    void showMyApps(MyAppsBean myAppsBean);
}
