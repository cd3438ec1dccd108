package app.helper;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-shot AMap location with address: start() locates once and hands the result to the
 * listener; stop() ends a location still running.
 */
public class LocationHelper {
    private AMapLocationClient client;

    public LocationHelper(Context context, LocationListener listener) {
        try {
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener::onLocationChanged);
    }

    public void start() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void startLocation() {
        start();
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public void stopLocation() {
        stop();
    }

    /**
     * Stops and releases the location client; the helper cannot start again afterwards.
     */
    public void destroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public void release() {
        destroy();
    }
}
