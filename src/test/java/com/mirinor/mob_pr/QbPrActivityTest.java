package com.mirinor.mob_pr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mirinor.mob.QbManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.sdk.loader.util.ActivityUiHelper;
import backend.AdRoutes;
import backend.BackendServer;

/**
 * QbPrActivity shows the ad its intent names in its own screen and relays the ad's events on the
 * LiveEventBus channel "TbActivity".
 */
@RunWith(RobolectricTestRunner.class)
public class QbPrActivityTest {

    @BeforeClass
    public static void server() {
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
        slot.put("positionId", "tt-int");
        slot.put("callbackSwitch", true);
        slot.put("limit", -1);
        slots.add(slot);
        Map<String, Object> config = new HashMap<>();
        config.put("channelStatus", true);
        config.put("positionSetList", slots);
        AdRoutes.POSITIONS.put("pr-int", config);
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

    @Test
    public void interstitialEventsAreRelayedAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        QbManager.setInteractionRequesting(false);
        List<String> events = new ArrayList<>();
        LiveEventBus.get("TbActivity", String.class).observeForever(events::add);
        // The caller's screen hears them as AdListener callbacks.
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        Intent intent = new Intent(app, QbPrActivity.class)
                .putExtra("show", "showInteraction").putExtra("codeId", "pr-int")
                .putExtra("channelNum", "").putExtra("channelVersion", "");
        QbPrActivity activity = Robolectric.buildActivity(QbPrActivity.class, intent).setup().get();
        waitFor(() -> events.contains("showInteraction_onExposure_0"));
        // The full-screen ad closes by itself; the screen closes with it.
        waitFor(() -> events.contains("showInteraction_onDismiss"));
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("INTERACTION exposure 0", "INTERACTION ready", "INTERACTION complete", "INTERACTION dismiss"), caller.heard);
    }

    public static class CallerActivity extends QbBaseActivity {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onDismiss(PosType posType) {
            heard.add(posType + " dismiss");
        }

        @Override
        public void onFail(PosType posType, String msg) {
            heard.add(posType + " fail " + msg);
        }

        @Override
        public void onClicked(PosType posType) {
            heard.add(posType + " click");
        }

        @Override
        public void onExposure(PosType posType, String extra) {
            heard.add(posType + " exposure " + extra);
        }

        @Override
        public void onVideoComplete(PosType posType) {
            heard.add(posType + " complete");
        }

        @Override
        public void onVideoReady(PosType posType) {
            heard.add(posType + " ready");
        }

        @Override
        public void onRewardVideoCached(PosType posType) {
            heard.add(posType + " cached");
        }

        @Override
        public void onRewardVerify(PosType posType) {
            heard.add(posType + " reward");
        }
    }
}
