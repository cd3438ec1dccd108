package app.shared.provider.presenter.view;

import app.ui.view.BaseView;

/**
 * The plain web screen: only the common loading and toast callbacks.
 */
public interface WebActivityView extends BaseView {
}
