package app.account.view;

import com.fenvetro.user.bean.MyAppsBean;

import app.ui.view.BaseView;

/**
 * Besides showMyApps, one callback follows each app action (collect, delete, remove from
 * history, cancel collection).
 */
public interface MyAppsView extends BaseView {
    void onAccountBound();

    void onAccountVerified();

    void onAccountUnbound();

    void onAccountCancelled();

    void showMyApps(MyAppsBean myAppsBean);
}
