package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.manager.AdManager;
import ad.sdk.loader.util.ActivityUiHelper;
import backend.AdRoutes;
import backend.BackendServer;

/**
 * The red packet detail screen shows a banner ad in its banner container and releases it with the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityAdTest {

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

    static int banners() {
        int n = 0;
        for (QbData d : AdManager.adDataList) {
            if (d.data instanceof TTNativeExpressAd) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void bannerIsShownInItsContainerAndReleasedWithTheScreen() {
        BackendServer.start();
        Map<String, Object> channels = new HashMap<>();
        Map<String, Object> pangle = new HashMap<>();
        pangle.put("thirdPlatformId", "tt-app");
        channels.put("1", pangle);
        AdRoutes.APPS.put("YOUR_AD_APP_ID", channels);
        List<Map<String, Object>> slots = new ArrayList<>();
        Map<String, Object> slot = new HashMap<>();
        slot.put("sdkId", 1);
        slot.put("callbackPriority", 10);
        slot.put("positionId", "tt-banner");
        slot.put("callbackSwitch", true);
        slot.put("limit", -1);
        slots.add(slot);
        Map<String, Object> config = new HashMap<>();
        config.put("channelStatus", true);
        config.put("positionSetList", slots);
        AdRoutes.POSITIONS.put("YOUR_BANNER_AD_ID", config);
        Application app = RuntimeEnvironment.getApplication();
        // The app's own start-up init (QbManager.init) has to be answered first.
        QbManager.init(app, "YOUR_AD_APP_ID", null);
        waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        QbManager.setBannerRequesting(false);

        RedPacketDetailActivity.startWithFrom(7L, 1, -1L, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<RedPacketDetailActivity> controller =
                Robolectric.buildActivity(RedPacketDetailActivity.class, started).setup();
        ViewGroup bannerBox = controller.get().binding.b;
        waitFor(() -> bannerBox.getChildCount() > 0 && banners() == 1);

        controller.pause().stop().destroy();
        assertEquals(0, banners());
    }
}
