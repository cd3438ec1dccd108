package com.mirinor.mob;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.AdRoutes;
import backend.BackendServer;

/** Test support for the ad screens: the ad config server's app and positions, and waiting on the UI. */
public final class AdServerSteps {
    private AdServerSteps() {
    }

    /** Starts the server and registers the app's ad id with one Pangle channel (platform id "tt-app"). */
    public static void pangleApp() {
        BackendServer.start();
        Map<String, Object> channels = new HashMap<>();
        Map<String, Object> pangle = new HashMap<>();
        pangle.put("thirdPlatformId", "tt-app");
        channels.put("1", pangle);
        AdRoutes.APPS.put("YOUR_AD_APP_ID", channels);
    }

    /** Stores a position's waterfall (sdkCallType only when given): each slot is {sdkId, priority, thirdPositionId}. */
    public static void position(String positionId, boolean channelStatus, Integer callType, Object[]... slots) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] s : slots) {
            Map<String, Object> p = new HashMap<>();
            p.put("sdkId", s[0]);
            p.put("callbackPriority", s[1]);
            p.put("positionId", s[2]);
            p.put("callbackSwitch", true);
            p.put("limit", -1);
            list.add(p);
        }
        Map<String, Object> config = new HashMap<>();
        config.put("channelStatus", channelStatus);
        if (callType != null) {
            config.put("sdkCallType", callType);
        }
        config.put("positionSetList", list);
        AdRoutes.POSITIONS.put(positionId, config);
    }

    /** Idles the main looper (its clock moving with real time) until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
