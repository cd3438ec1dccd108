/*
 * Callback a view implements to show a single exposure price text.
 */
package app.video.contract;

import app.ui.view.BaseView;

public interface ExposurePriceView extends BaseView {

    void showText(String text);

}
