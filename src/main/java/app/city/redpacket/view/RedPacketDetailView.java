/*
 * View contract for a packet's detail screen. It shows the detail and the receiving user, and
 * supplies the type, packet id and red-packet id it needs.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.ReceiveUserBean;
import com.fenvetro.city.bean.RedPacketDetailBean;

import app.ui.view.BaseView;

public interface RedPacketDetailView extends BaseView {
    void showRedPacketDetail(RedPacketDetailBean redPacketDetailBean);

    void showReceiveUser(ReceiveUserBean receiveUserBean);

    int getType();

    long getPacketId();

    long getRedPacketId();
}
