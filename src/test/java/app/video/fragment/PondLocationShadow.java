/*
 * Robolectric shadow for AMapLocationClient that turns every location request into one fixed fix.
 * Construction, options, stop and destroy do nothing, and setLocationListener stores the listener.
 * startLocation posts a fix with fixed coordinates and the current adCode to the main looper.
 */
package app.video.fragment;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's location in the pond test: startLocation() reports {@link #adCode}'s fix. */
@Implements(AMapLocationClient.class)
public class PondLocationShadow {
    /**
     * Static and mutable, so every shadowed client shares it and a test can change it before
     * locating starts.
     */
    public static String adCode = "330100";
    private AMapLocationListener listener;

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
        AMapLocation fix = new AMapLocation("test");
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setAdCode(adCode);
        // setLocationListener must be called before startLocation, because the posted callback
        // uses the listener captured here.
        AMapLocationListener l = listener;
        // Posting instead of calling directly delivers the fix only when the test idles the main
        // looper.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> l.onLocationChanged(fix));
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
