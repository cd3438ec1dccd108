/*
 * View contract for sent and received packet records, with a call to hide the refresh state.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.RedPacketHistoryBean;

import java.util.List;

import app.ui.view.BaseView;

public interface RedPacketRecordView extends BaseView {
    void showSentRecords(List<RedPacketHistoryBean> records);

    void showReceivedRecords(List<RedPacketHistoryBean> records);

    void hideRefresh();
}
