// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), not served here: start-up (always
// succeeds) and the load manager (null before init, as in the SDK).
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        if (loadManager == null) {
            loadManager = new StandInLoadManager(context.getApplicationContext());
        }
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
