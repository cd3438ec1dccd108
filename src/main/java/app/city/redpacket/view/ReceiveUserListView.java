/*
 * View contract for a paged list of users who received a packet. It receives the first page, later
 * pages and the packet's user info, and supplies the packet id to query.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.RecevieUserBean;
import com.fenvetro.city.bean.RedPacketUserBean;

import java.util.List;

import app.ui.view.BaseView;

public interface ReceiveUserListView extends BaseView {
    void showReceiveList(List<RecevieUserBean> users);

    void showReceiveListMore(List<RecevieUserBean> users);

    void showRedPacketUser(RedPacketUserBean redPacketUserBean);

    long getPacketId();
}
