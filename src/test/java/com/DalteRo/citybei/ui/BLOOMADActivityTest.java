package com.DalteRo.citybei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.sdk.loader.util.ActivityUiHelper;
import app.city.main.config.permission.PermissionConstants;

/**
 * The launch splash ad: BLOOMADActivity loads the splash waterfall of its position and opens
 * MainActivity once, whatever ends the ad (dismissal, failure, the 12 s watchdog).
 */
@RunWith(RobolectricTestRunner.class)
public class BLOOMADActivityTest {

    @BeforeClass
    public static void server() {
        com.mirinor.mob.AdServerSteps.pangleApp();
    }

    /** The splash position's waterfall: each slot is {sdkId, priority, thirdPositionId}. */
    static void splashPosition(boolean channelStatus, Object[]... slots) {
        com.mirinor.mob.AdServerSteps.position("YOUR_SPLASH_AD_ID", channelStatus, 1, slots);
    }

    static void waitFor(BooleanSupplier condition) {
        com.mirinor.mob.AdServerSteps.waitFor(condition);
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
