package app.shared.provider.presenter;

import app.framework.mvp.base.BasePresenter;
import app.shared.provider.presenter.view.WebActivityView;

/**
 * Presenter of the plain web screen; the page itself does the work, so it requests nothing.
 */
public class WebPresenter extends BasePresenter<WebActivityView> {
}
