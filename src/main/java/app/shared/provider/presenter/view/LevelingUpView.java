package app.shared.provider.presenter.view;

import com.fenvetro.provider.bean.LevelBannerBean;

import app.ui.view.BaseView;

/**
 * The leveling-up sheet: shows what the next level needs.
 */
public interface LevelingUpView extends BaseView {
    void showLevelInfo(LevelBannerBean levelBannerBean);
}
