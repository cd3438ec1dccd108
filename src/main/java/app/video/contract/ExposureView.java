/*
 * Callback a view implements to show an integer exposure count.
 */
package app.video.contract;

import app.ui.view.BaseView;

public interface ExposureView extends BaseView {

    void showExposureCount(int count);
}
