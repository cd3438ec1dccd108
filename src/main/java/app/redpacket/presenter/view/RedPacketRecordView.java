/*
 * Contract for the record screen: a presenter reads the packet id, then passes a detail bean and
 * lists of DataDTO records through showRecords or appendRecords.
 */
package app.redpacket.presenter.view;

import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;

import java.util.List;

import app.ui.view.BaseView;

public interface RedPacketRecordView extends BaseView {
    String getRedPacketId();

    void showDetail(RedPacketDetailBean detailBean);

    void showRecords(List<RedpacketBean.DataDTO> data);

    void appendRecords(List<RedpacketBean.DataDTO> data);
}
