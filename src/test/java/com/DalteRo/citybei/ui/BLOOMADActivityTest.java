package com.DalteRo.citybei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mirinor.mob.QbManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.sdk.loader.util.ActivityUiHelper;
import app.city.main.config.permission.PermissionConstants;
import backend.AdRoutes;
import backend.BackendServer;

/**
 * The launch splash ad: BLOOMADActivity loads the splash waterfall of its position and opens
 * MainActivity once, whatever ends the ad (dismissal, failure, the 12 s watchdog).
 */
@RunWith(RobolectricTestRunner.class)
public class BLOOMADActivityTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
        Map<String, Object> channels = new HashMap<>();
        Map<String, Object> pangle = new HashMap<>();
        pangle.put("thirdPlatformId", "tt-app");
        channels.put("1", pangle);
        AdRoutes.APPS.put("YOUR_AD_APP_ID", channels);
    }

    /** The splash position's waterfall: each slot is {sdkId, priority, thirdPositionId}. */
    static void splashPosition(boolean channelStatus, Object[]... slots) {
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
        config.put("sdkCallType", 1);
        config.put("positionSetList", list);
        AdRoutes.POSITIONS.put("YOUR_SPLASH_AD_ID", config);
    }

    static void waitFor(BooleanSupplier condition) {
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

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        QbManager.setSplashRequesting(false);
        shadowOf(app).grantPermissions(PermissionConstants.CHECK_LIST);
    }

    private void assertMainOpenedOnceAfterWatchdog() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Past the 12 s watchdog nothing opens MainActivity a second time.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashShowsThenOpensMainOnceOnDismiss() {
        splashPosition(true, new Object[]{1, 10, "tt-splash"});
        BLOOMADActivity activity = Robolectric.buildActivity(BLOOMADActivity.class).setup().get();
        android.view.ViewGroup adLayout = activity.findViewById(com.DalteRo.citybei.R.id.fl_ad_control);
        waitFor(() -> adLayout.getChildCount() > 0);
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
        waitFor(activity::isFinishing);
        assertMainOpenedOnceAfterWatchdog();
    }

    @Test
    public void waterfallWithNoLoaderFailsOnceAndOpensMainOnce() {
        // Channel 9 has no loader: the only position moves on to the end of the waterfall.
        splashPosition(true, new Object[]{9, 10, "nine-splash"});
        BLOOMADActivity activity = Robolectric.buildActivity(BLOOMADActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertMainOpenedOnceAfterWatchdog();
    }

    @Test
    public void closedChannelFailsOnceAndOpensMainOnce() {
        splashPosition(false, new Object[]{1, 10, "tt-splash"});
        BLOOMADActivity activity = Robolectric.buildActivity(BLOOMADActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertMainOpenedOnceAfterWatchdog();
    }

    @Test
    public void returningToTheSplashOpensMainOnce() {
        splashPosition(true, new Object[]{1, 10, "tt-splash"});
        org.robolectric.android.controller.ActivityController<BLOOMADActivity> controller =
                Robolectric.buildActivity(BLOOMADActivity.class).setup();
        android.view.ViewGroup adLayout = controller.get().findViewById(com.DalteRo.citybei.R.id.fl_ad_control);
        waitFor(() -> adLayout.getChildCount() > 0);
        // The user leaves during the ad and comes back: the app goes on without waiting for the ad.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertMainOpenedOnceAfterWatchdog();
    }
}
