/*
 * View contract for a screen that shows history entries, with one call for the sent list and one
 * for the received list.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.HistroyBean;

import java.util.List;

import app.ui.view.BaseView;

public interface HistoryListView extends BaseView {
    void showSentHistory(List<HistroyBean> sentHistory);

    void showReceivedHistory(List<HistroyBean> receivedHistroy);
}
