/*
 * View contract for a fuller map screen. Like MapRedPacketView, it gives access to the map and
 * receives marker selection, location, click, open and pay-account results. It also covers map
 * loading, hiding the packet list, showing a set of markers, several special packet dialogs, a
 * first-use guide, an invitation page, balance and grab-limit notices, and search toasts.
 */
package app.city.redpacket.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.fenvetro.city.bean.DuckBean;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.city.bean.RedPacketClickBean;

import java.util.ArrayList;

import app.ui.view.BaseView;

public interface MapFullView extends BaseView {
    void showMessage(String msg);

    void showDialog(String title, String message);

    void hideRedPacketList();

    void showMarkers(ArrayList<Marker> curMarkers);

    void showMapLoading();

    void selectMarker(Marker marker);

    void onNewUserChecked();

    AMap getMap();

    void showLocation(double latitude, double longitude, String adCode);

    void showRedPacketStatus(String redPacketPassword);

    void showRedPacketExpired();

    void showOpenSuccess(int type, long redPacketId);

    void showReceiveAmount(String receivePayAmount);

    void showClickResult(RedPacketClickBean redPacketClickBean);

    void showLuckyRedPacket(LuckyBean luckyBean);

    void showDuckRedPacket(DuckBean duckBean);

    void showSurpriseDialog();

    void showFirstGuide();

    void showInsufficientBalance(String message);

    void showGrabLimitReached();

    void openInvitation();

    Context getViewContext();

    void showLuckyDetail(String detailId, String detailInfo);

    void showNewlywedsDialog();

    void showSearchToast(String text);
}
