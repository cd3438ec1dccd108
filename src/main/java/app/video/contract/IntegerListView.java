/*
 * Callback a view implements to receive and show a list of integers.
 */
package app.video.contract;

import java.util.List;

import app.ui.view.BaseView;

public interface IntegerListView extends BaseView {

    void showIntegerList(List<Integer> dataList);

}
