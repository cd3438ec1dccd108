/*
 * Callback a view implements to receive and show integer options.
 */
package app.video.contract;

import java.util.List;

import app.ui.view.BaseView;

public interface IntegerOptionView extends BaseView {

    void showIntegerOptions(List<Integer> options);

}
