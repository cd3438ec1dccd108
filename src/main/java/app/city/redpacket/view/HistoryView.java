/*
 * View contract that receives lists of sent and received history entries, each through its own
 * method.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.HistroyBean;

import java.util.List;

import app.ui.view.BaseView;

public interface HistoryView extends BaseView {
    void showSentHistory(List<HistroyBean> sentHistory);

    void showReceivedHistory(List<HistroyBean> receivedHistory);
}
