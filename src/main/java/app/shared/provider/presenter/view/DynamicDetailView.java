package app.shared.provider.presenter.view;

import app.ui.view.BaseView;

/**
 * The "more" menu of a dynamic: told whether deleting the dynamic succeeded.
 */
public interface DynamicDetailView extends BaseView {
    void onDeleteResult(boolean success);
}
