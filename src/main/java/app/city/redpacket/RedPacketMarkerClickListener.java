/*
 * Click handler for map markers, installed by RedPacketMarkerTarget. Every click selects the
 * marker in the view. Periods 9000 and 9001 hide the red packet list, and any other period is sent
 * to clickRedPacket together with the target's user id.
 */
package app.city.redpacket;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class RedPacketMarkerClickListener implements AMap.OnMarkerClickListener {
    private final RedPacketMarkerTarget target;

    public RedPacketMarkerClickListener(RedPacketMarkerTarget target) {
        this.target = target;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        target.presenter.getView().selectMarker(marker);
        int type = marker.getPeriod();
        switch (type) {
            case 9000://普通红包信息
            case 9001://惊喜
                target.presenter.getView().hideRedPacketList();
                break;
            default:
                // For cover markers the period holds the red packet id that RedPacketMarkerTarget
                // set.
                target.presenter.clickRedPacket(type, target.userId, null);
                break;
        }
        return true;
    }
}
