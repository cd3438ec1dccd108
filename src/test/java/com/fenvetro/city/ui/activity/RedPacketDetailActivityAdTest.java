/*
 * Scripts the ad server through AdServerSteps, answers the start-up QbManager.init, then builds
 * the detail screen from the intent startWithFrom fires and follows its lifecycle. banners counts
 * the AdManager.adDataList entries whose data is a TTNativeExpressAd. The test checks that count
 * is exactly 1 while the screen is shown and 0 after destroy.
 */
package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertEquals;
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

import java.util.function.BooleanSupplier;

import ad.manager.AdManager;
import ad.sdk.loader.util.ActivityUiHelper;

/**
 * The red packet detail screen shows a banner ad in its banner container and releases it with the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityAdTest {

    static void waitFor(BooleanSupplier condition) {
        com.mirinor.mob.AdServerSteps.waitFor(condition);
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
        com.mirinor.mob.AdServerSteps.pangleApp();
        com.mirinor.mob.AdServerSteps.position("YOUR_BANNER_AD_ID", true, null, new Object[]{1, 10, "tt-banner"});
        Application app = RuntimeEnvironment.getApplication();
        // The app's own start-up init (QbManager.init) has to be answered first.
        QbManager.init(app, "YOUR_AD_APP_ID", null);
        // An empty first app id means the init answer has not been applied yet.
        waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        QbManager.setBannerRequesting(false);

        RedPacketDetailActivity.startWithFrom(7L, 1, -1L, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<RedPacketDetailActivity> controller =
                Robolectric.buildActivity(RedPacketDetailActivity.class, started).setup();
        ViewGroup bannerBox = controller.get().binding.b;
        // Waits for both a view in the container and exactly one banner entry; a second banner
        // load would keep the wait from passing.
        waitFor(() -> bannerBox.getChildCount() > 0 && banners() == 1);

        // Runs the full teardown order; by the end of destroy the banner entry must have left the
        // list.
        controller.pause().stop().destroy();
        assertEquals(0, banners());
    }
}
