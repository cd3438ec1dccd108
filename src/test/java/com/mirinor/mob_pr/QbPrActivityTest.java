/*
 * Drives QbPrActivity through an interstitial ad served by the ad server steps. A class-wide setup
 * registers the app and the position "pr-int". The test waits until the ad SDK has an app id,
 * opens the activity with the show and codeId extras, and listens in two places. Each ad event
 * arrives on the "TbActivity" channel as a string such as "showInteraction_onExposure_0". It also
 * reaches CallerActivity as a PosType callback, which that class records in order for comparison.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.sdk.loader.util.ActivityUiHelper;

/**
 * QbPrActivity shows the ad its intent names in its own screen and relays the ad's events on the
 * LiveEventBus channel "TbActivity".
 */
@RunWith(RobolectricTestRunner.class)
public class QbPrActivityTest {

    /**
     * Runs once before any test, so the ad app and the "pr-int" position are registered before the
     * activity asks for them.
     */
    @BeforeClass
    public static void server() {
        com.mirinor.mob.AdServerSteps.pangleApp();
        com.mirinor.mob.AdServerSteps.position("pr-int", true, null, new Object[]{1, 10, "tt-int"});
    }

    /**
     * Delegates to the polling helper of AdServerSteps, so both files wait in the same way.
     */
    static void waitFor(BooleanSupplier condition) {
        com.mirinor.mob.AdServerSteps.waitFor(condition);
    }

    @Test
    public void interstitialEventsAreRelayedAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The first app id is filled in by ad initialisation after startup; showing the ad before
        // it is there would request with no app.
        waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        // Resets QbManager's interaction-requesting flag so this show starts from a known state.
        QbManager.setInteractionRequesting(false);
        List<String> events = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every event posted on the channel is
        // collected for the whole test.
        LiveEventBus.get("TbActivity", String.class).observeForever(events::add);
        // The caller's screen hears them as AdListener callbacks.
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        // The "show" value names the ad kind and becomes the prefix of each relayed event, as in
        // showInteraction_onDismiss; codeId picks the registered position.
        Intent intent = new Intent(app, QbPrActivity.class)
                .putExtra("show", "showInteraction").putExtra("codeId", "pr-int")
                .putExtra("channelNum", "").putExtra("channelVersion", "");
        QbPrActivity activity = Robolectric.buildActivity(QbPrActivity.class, intent).setup().get();
        // The exposure event carries "0" as its extra, the same value the caller sees as
        // "INTERACTION exposure 0".
        waitFor(() -> events.contains("showInteraction_onExposure_0"));
        // The full-screen ad closes by itself; the screen closes with it.
        waitFor(() -> events.contains("showInteraction_onDismiss"));
        // The activity finishes itself once the dismiss event has been relayed; the test does not
        // close it.
        assertTrue(activity.isFinishing());
        // The list is compared in order, so a change in the order of relayed callbacks fails here
        // as well as a missing one.
        assertEquals(Arrays.asList("INTERACTION exposure 0", "INTERACTION ready", "INTERACTION complete", "INTERACTION dismiss"), caller.heard);
    }

    /**
     * A QbBaseActivity subclass whose overrides append "<PosType> <event>" strings to heard; the
     * "INTERACTION" prefix is PosType's string form.
     */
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
