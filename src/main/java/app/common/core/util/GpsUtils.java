/*
 * Tells whether the device can get a location now, by asking the system LocationManager about its
 * GPS and network providers.
 */
package app.common.core.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location-service state.
 */
public class GpsUtils {

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // When no LocationManager service is returned, location counts as switched off.
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
