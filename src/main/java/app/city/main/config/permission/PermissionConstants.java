package app.city.main.config.permission;

import android.Manifest;

/**
 * The runtime permissions asked for at start-up: storage, location and phone state.
 */
public class PermissionConstants {

    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /** Checked before the splash ad loads. */
    public static final String[] CHECK_LIST = PERMISSIONS;

    /** Requested when the check fails. */
    public static final String[] REQUEST_LIST = PERMISSIONS;
}
