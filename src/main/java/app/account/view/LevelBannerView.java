/*
 * Screen contract with a single callback that shows a LevelBannerBean.
 */
package app.account.view;

import com.fenvetro.provider.bean.LevelBannerBean;

import app.ui.view.BaseView;

public interface LevelBannerView extends BaseView {
    void showLevelBanner(LevelBannerBean levelBannerBean);
}
