package app.feed.view;

import app.ui.view.BaseView;

/**
 * Profile callbacks: three display states, plus user-info refresh and logout handling.
 */
public interface SplashView extends BaseView {
    void showEmpty();

    void showContent();

    void showError();

    void refreshUserInfo();

    void onLogout();
}
