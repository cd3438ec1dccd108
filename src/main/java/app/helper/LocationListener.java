package app.helper;

import com.amap.api.location.AMapLocation;

/**
 * Receives the location LocationHelper found.
 */
public interface LocationListener {
    void onLocationChanged(AMapLocation location);
}
