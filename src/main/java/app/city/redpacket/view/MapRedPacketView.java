/*
 * View contract used by MapRedPacketPresenter. It supplies the map and a context for inflating
 * marker views, and receives location, click, open and pay-account results.
 */
package app.city.redpacket.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.fenvetro.city.bean.RedPacketClickBean;

import app.ui.view.BaseView;

public interface MapRedPacketView extends BaseView {
    void showMessage(String msg);

    void selectMarker(Marker marker);

    AMap getMap();

    void showLocation(double latitude, double longitude, String adCode);

    Context getContext();

    void showRedPacketStatus(String redPacketPassword);

    void showRedPacketExpired();

    /**
     * MapRedPacketPresenter passes redPacketDetailId from the open response as the second
     * argument.
     */
    void showOpenSuccess(int type, long redPacketId);

    void showReceiveAmount(String receivePayAmount);

    void showClickResult(RedPacketClickBean redPacketClickBean);
}
