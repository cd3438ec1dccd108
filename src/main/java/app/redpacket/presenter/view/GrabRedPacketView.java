/*
 * Contract through which a presenter reads a red packet's id, resource id and type, and drives the
 * grab dialog.
 */
package app.redpacket.presenter.view;

import com.daltero.redpacket.enums.RedPacketTypeEnums;

import app.ui.view.BaseView;

public interface GrabRedPacketView extends BaseView {
    String getRedPacketId();

    String getResourceID();

    RedPacketTypeEnums getRedPacketTypeEmuns();

    void dismissDialog();

    void showNoRedPacket();

    void openRecords();
}
