/*
 * A Robolectric shadow that stands in for AMapLocationClient wherever a test lists it in @Config.
 * set() stores one static fix that every client instance shares. startLocation() posts that fix to
 * the listener through the main looper, and stopLocation() or onDestroy() cancel a delivery that
 * has not run yet.
 */
package app.city;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The test's location: startLocation() hands {@link #location} to the client's listener. */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    /**
     * Static, so the fix outlives any one client. set() must run before startLocation(), because
     * startLocation() copies the value when it is called.
     */
    public static AMapLocation location;
    private AMapLocationListener listener;
    private boolean running;

    public static void set(double lat, double lng, String adCode) {
        location = new AMapLocation("test");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAdCode(adCode);
    }

    /**
     * Empty, so none of the real client's construction runs.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    @Implementation
    protected void startLocation() {
        // Delivered later on the main thread, as the real client does, unless stopped before.
        AMapLocation fix = location;
        // The listener is copied as well, so a later setLocationListener() call does not redirect
        // a delivery that is already queued.
        AMapLocationListener l = listener;
        running = true;
        if (fix != null && l != null) {
            // Nothing arrives until the main looper is idled.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                // running is read when the posted task runs, not when it is posted. A stop between
                // start and idle therefore drops the fix.
                if (running) {
                    l.onLocationChanged(fix);
                }
            });
        }
    }

    @Implementation
    protected void stopLocation() {
        running = false;
    }

    @Implementation
    protected void onDestroy() {
        running = false;
    }
}
