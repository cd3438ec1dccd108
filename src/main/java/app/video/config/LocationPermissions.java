package app.video.config;

import android.Manifest;

/**
 * The permissions the pond feed asks for before it locates the user.
 */
public class LocationPermissions {
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
