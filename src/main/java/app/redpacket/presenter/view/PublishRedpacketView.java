/*
 * Supplies a presenter with the money and count text and the packet type, and lets it close the
 * page.
 */
package app.redpacket.presenter.view;

import com.daltero.redpacket.enums.RedPacketType;

import app.ui.view.BaseView;

public interface PublishRedpacketView extends BaseView {
    String getMoney();

    String getNum();

    RedPacketType getRedPacketType();

    void closePage();
}
