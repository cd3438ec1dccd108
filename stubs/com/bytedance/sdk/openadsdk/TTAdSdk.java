// Stand-in for the Pangle / CSJ ads SDK (com.bytedance.sdk.openadsdk), not served here: SDK
// start-up (always succeeds) and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public interface InitCallback {
        default void fail(int code, String msg) {
        }

        default void success() {
        }
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

}
