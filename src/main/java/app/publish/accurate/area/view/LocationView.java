/*
 * Receives the district name of each location fix from AccurateLocationPresenter.
 */
package app.publish.accurate.area.view;

import app.ui.view.BaseView;

public interface LocationView extends BaseView {

    void showDistrict(String district);

}
