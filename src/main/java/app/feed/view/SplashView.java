package app.feed.view;

import app.ui.view.BaseView;

/**
 * Splash callbacks: show the user agreement, open the splash video, the splash ad or the audit
 * screen, and close the splash.
 */
public interface SplashView extends BaseView {
    void showUserAgreement();

    void openSplashVideo();

    void openSplashAd();

    void closeSplash();

    void openAudit();
}
