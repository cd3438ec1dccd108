/*
 * Runs the ad layer's public QbManager calls against the ad config routes served by BackendServer.
 * It checks what callers, views and the server's upload and reward logs see. A class-wide setup
 * registers the app's channels, position stores each ad position's waterfall before a load, and
 * uploads filters the event reports the layer sends back. QbManager's request flags and
 * AdManager's lists are static, so setUp clears the flags and the server logs and builds a fresh
 * activity and container for every test. Several tests reach into SDK classes by reflection to
 * reset or replace their state, or to read what those classes were handed.
 */
package com.mirinor.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.mirinor.mob.bean.NativeShowRequest;
import com.mirinor.mob.bean.QbData;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ad.loader.AdLoader;
import ad.manager.AdManager;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.CryptoUtils;
import backend.AdRoutes;
import backend.BackendServer;

/**
 * The ad layer's jobs through QbManager, as the app calls it, on the SDK stand-ins and the ad config
 * server stand-in (the Application's own QbManager.init sets the channels up before each test).
 */
@RunWith(RobolectricTestRunner.class)
public class QbManagerTest {

    /**
     * The key under which the channels are registered on the ad server; an id that is not
     * registered makes init fail, as the init test shows.
     */
    static final String APP_ID = "YOUR_AD_APP_ID";

    /**
     * Rebuilt in setUp for each test, together with the container it shows.
     */
    private Activity activity;
    private FrameLayout container;
    /**
     * Listener callbacks append text here, such as "exposure" or "fail " plus the message, so
     * tests can wait on entries and compare whole sequences.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Runs once for the class. It maps channel ids 1, 2, 5 and 6 to their platform app ids,
        // and channel 6 gets an empty id.
        BackendServer.start();
        Map<String, Object> channels = new HashMap<>();
        channels.put("1", channel("tt-app"));
        channels.put("2", channel("gdt-app"));
        channels.put("5", channel("ks-app"));
        channels.put("6", channel(""));
        AdRoutes.APPS.put(APP_ID, channels);
    }

    /**
     * Builds one channel entry with the given platform id and the bundle option switched off.
     */
    static Map<String, Object> channel(String id) {
        Map<String, Object> c = new HashMap<>();
        c.put("thirdPlatformId", id);
        c.put("useBundle", 0);
        c.put("bundleId", "");
        return c;
    }

    /** Stores a position config on the ad server: each slot is {sdkId, priority, thirdPositionId}. */
    static void position(String positionId, int callType, Object[]... slots) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] s : slots) {
            Map<String, Object> p = new HashMap<>();
            p.put("sdkId", s[0]);
            p.put("callbackPriority", s[1]);
            p.put("positionId", s[2]);
            p.put("renderMethod", 1);
            p.put("callbackSwitch", true);
            // An optional fourth slot element sets the request limit; -1 is used when it is
            // absent, as in every position except the limit test's.
            p.put("limit", s.length > 3 ? s[3] : -1);
            p.put("period", 60);
            list.add(p);
        }
        Map<String, Object> config = new HashMap<>();
        config.put("channelStatus", true);
        // The call type picks how the waterfall is walked: 1 follows priority order, and 2 moves
        // the starting slot between loads, as the rotation test shows.
        config.put("sdkCallType", callType);
        config.put("positionSetList", list);
        // Replaces any config already stored under this id, so a test may redefine a position
        // between loads.
        AdRoutes.POSITIONS.put(positionId, config);
    }

    /**
     * Delegates to AdServerSteps so both test classes poll the UI the same way and fail after 10
     * s.
     */
    static void waitFor(BooleanSupplier condition) {
        AdServerSteps.waitFor(condition);
    }

    /**
     * Returns the reports for a position whose action list matches. The JSON array is stringified
     * and stripped of brackets, so [1,3] compares as "1,3".
     */
    static List<JsonObject> uploads(String positionId, String actions) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : AdRoutes.UPLOADS) {
            if (positionId.equals(u.get("positionId").getAsString())
                    && actions.equals(u.get("actionList").toString().replaceAll("[\\[\\]]", ""))) {
                found.add(u);
            }
        }
        return found;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The Application's init at start-up stores the channels' app ids once the server answers.
        waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        // The request flags are static, and a flag left set by an earlier test would refuse the
        // next load of that type.
        QbManager.setBannerRequesting(false);
        QbManager.setFeedRequesting(false);
        QbManager.setInteractionRequesting(false);
        QbManager.setRewardVideoRequesting(false);
        QbManager.setDrawFeedRequesting(false);
        QbManager.setNativeRequesting(false);
        QbManager.setSplashRequesting(false);
        // Cleared so that counts such as uploads(...).size() == 1 see only this test's reports.
        AdRoutes.UPLOADS.clear();
        AdRoutes.REWARDS.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container fills the activity, so ad views placed in it have a parent on screen.
        activity.setContentView(container);
    }

    @Test
    public void initFromServerConfigInitsEachEnabledChannelWithItsAppId() {
        Application app = RuntimeEnvironment.getApplication();
        // The ids registered in server() are stored in channel order, and channel 6's empty id
        // comes back as an empty string.
        assertEquals("tt-app", ActivityUiHelper.getFirstAppId(app));
        assertEquals("gdt-app", ActivityUiHelper.getSecondAppId(app));
        assertEquals("ks-app", ActivityUiHelper.getThirdAppId(app));
        assertEquals("", ActivityUiHelper.getFourthAppId(app));
        // KsAdSDK already has a load manager, so the Kuaishou channel was started at init.
        assertNotNull(KsAdSDK.getLoadManager());

        List<String> result = new ArrayList<>();
        // An app id the server does not know ends in onFail with the server's message, and
        // onSuccess is not called.
        QbManager.init(app, "unknown-app", new QbManager.IsInitListener() {
            @Override
            public void onFail(String msg) {
                result.add("fail " + msg);
            }

            @Override
            public void onSuccess() {
                result.add("ok");
            }
        });
        waitFor(() -> !result.isEmpty());
        // Exactly one callback arrives.
        assertEquals(Arrays.asList("fail 应用不存在"), result);
    }

    @Test
    public void switchesAreStoredWhereReadAndChannelsStartLazilyBeforeALoad() throws Exception {
        // Each switch set through QbManager is read back through AdLoader, which is where the
        // loaders look for it.
        QbManager.setDirectDownload(activity, true);
        QbManager.setSupportMultiProcess(activity, true);
        assertTrue(AdLoader.isDirectDownload(activity));
        assertTrue(AdLoader.isMultiProcess(activity));

        // Init again: a GDT load re-inits the channel with its stored app id first.
        Field gdtId = GDTAdSdk.class.getDeclaredField("appId");
        gdtId.setAccessible(true);
        // Clearing the static appId means the assertion below reflects the re-init rather than the
        // start-up init.
        gdtId.set(null, null);
        QbManager.setInitAgain(activity, true);
        // A single GDT slot, so the exposure can only come from GDT.
        position("int-gdt", 1, new Object[]{2, 10, "gdt-int"});
        QbManager.loadInteraction("int-gdt", "", "", 600, activity, interactionListener());
        waitFor(() -> events.contains("exposure"));
        assertEquals("gdt-app", gdtId.get(null));

        // Kuaishou not started yet: the load starts it with its stored id and passes on meanwhile.
        Field ksManager = KsAdSDK.class.getDeclaredField("loadManager");
        ksManager.setAccessible(true);
        // With no load manager, Kuaishou counts as not started.
        ksManager.set(null, null);
        events.clear();
        // Reset because the previous load may have left the interaction flag set.
        QbManager.setInteractionRequesting(false);
        // Priority 20 puts Kuaishou ahead of Pangle at 10, so the load reaches Kuaishou first, and
        // Pangle is there to deliver the exposure.
        position("int-ks", 1, new Object[]{5, 20, "444"}, new Object[]{1, 10, "tt-int"});
        QbManager.loadInteraction("int-ks", "", "", 600, activity, interactionListener());
        waitFor(() -> events.contains("exposure"));
        assertNotNull(KsAdSDK.getLoadManager());

        // A request flag that is set refuses the next load of its type.
        QbManager.setInteractionRequesting(true);
        QbManager.loadInteraction("int-gdt", "", "", 600, activity, interactionListener());
        // The refusal arrives synchronously: it is checked straight after the call, without
        // waiting.
        assertTrue(events.contains("fail 请求频率过快"));
    }

    /**
     * Builds a listener that turns each interaction callback into an entry in events and ignores
     * the video callbacks.
     */
    private QbManager.InteractionLoadListener interactionListener() {
        return new QbManager.InteractionLoadListener() {
            @Override
            public void onExposure() {
                events.add("exposure");
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }

            @Override
            public void onFail(String msg) {
                events.add("fail " + msg);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoReady() {
            }
        };
    }

    /**
     * Counts entries in AdManager.adDataList that hold a Pangle full-screen video or a GDT unified
     * interstitial, which are the objects an interaction load keeps.
     */
    static int interstitials() {
        int n = 0;
        for (QbData d : AdManager.adDataList) {
            if (d.data instanceof com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
                    || d.data instanceof com.qq.e.ads.interstitial2.UnifiedInterstitialAD) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void interstitialIsShownOnLoadAndItsEventsUploaded() {
        position("int-pos", 1, new Object[]{1, 10, "tt-int"});
        QbManager.loadInteraction("int-pos", "", "", 600, activity, interactionListener());
        waitFor(() -> events.contains("exposure"));
        // Pangle's interstitial is shown in a dialog, and that dialog is open once exposure fires.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(interstitials() > 0);
        QbManager.destroyInteractionAll();
        // Destroying all interactions removes every interstitial object from the shared list.
        assertEquals(0, interstitials());

        // The shown ad produces exactly one report whose action list is 1,3.
        waitFor(() -> uploads("int-pos", "1,3").size() == 1);
        JsonObject shown = uploads("int-pos", "1,3").get(0);
        assertEquals(1, shown.get("sdkId").getAsInt());
        // The order number is 32 lowercase hex digits.
        assertTrue(shown.get("orderNo").getAsString().matches("[0-9a-f]{32}"));
        // remark: load start time (ms the config took), then the channel and its own load time.
        assertTrue(shown.get("remark").getAsString(), shown.get("remark").getAsString().matches("\\d+,1_\\d+,v1.09.28"));
    }

    @Test
    public void feedAdGoesIntoTheContainerAndIsReleased() {
        position("feed-pos", 1, new Object[]{1, 10, "tt-feed"});
        List<View> loaded = new ArrayList<>();
        // Width 300 and height 200 are passed for the feed ad, which is placed into container and
        // also handed to onLoad.
        QbManager.loadFeed("feed-pos", "", "", 300, 200, activity, container, new QbManager.FeedLoadListener() {
            @Override
            public void onLoad(View adView) {
                loaded.add(adView);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFail(String msg) {
                // Any failure ends the test at once.
                fail(msg);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoReady() {
            }
        });
        waitFor(() -> container.getChildCount() > 0 && !loaded.isEmpty());
        // Loaded feed views stay in AdManager.nativeViewList until destroyFeedAll empties that
        // list.
        assertFalse(AdManager.nativeViewList.isEmpty());
        QbManager.destroyFeedAll();
        assertTrue(AdManager.nativeViewList.isEmpty());
    }

    @Test
    public void rewardVideoReportsTheRewardToCallerAndServer() {
        // A single Kuaishou slot; loadPlayRewardVideo loads and plays in one call.
        position("reward-pos", 1, new Object[]{5, 10, "123456"});
        QbManager.loadPlayRewardVideo("reward-pos", "", "", "user-7", "extra-x",
                QbManager.Orientation.VIDEO_VERTICAL, activity, new QbManager.RewardVideoLoadListener() {
                    @Override
                    public void onClose() {
                        events.add("close");
                    }

                    @Override
                    public void onFail(String msg) {
                        events.add("fail " + msg);
                    }

                    @Override
                    public void onRewardVerify() {
                        events.add("reward");
                    }

                    @Override
                    public void onRewardVideoCached(QbData qbData) {
                    }
                });
        // Both the caller's onRewardVerify and the server's reward log must see the reward.
        waitFor(() -> events.contains("reward") && !AdRoutes.REWARDS.isEmpty());
        JsonObject report = AdRoutes.REWARDS.get(0);
        assertEquals("reward-pos", report.get("positionId").getAsString());
        assertEquals("user-7", report.get("userKey").getAsString());
        // The user key and extra data passed to the load come back in the server's reward report.
        assertEquals("extra-x", report.get("extraData").getAsString());
    }

    /** A private field of an SDK stand-in's object: what the SDK was handed. */
    static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class and not its superclasses, so the
        // field must be declared there or NoSuchFieldException is thrown.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void cachedRewardVideoHandsTheServerSideContextToTheSdkAndPlaysLater() throws Exception {
        position("reward-tt", 1, new Object[]{1, 10, "tt-reward"});
        position("reward-gdt", 1, new Object[]{2, 10, "gdt-reward"});
        // The same steps run for Pangle and then GDT, each with a single slot.
        for (String source : new String[]{"reward-tt", "reward-gdt"}) {
            events.clear();
            // Each pass resets the flag its own load may have left set.
            QbManager.setRewardVideoRequesting(false);
            List<QbData> cached = new ArrayList<>();
            QbManager.loadRewardVideo(source, "", "", "user-8", "extra-y",
                    QbManager.Orientation.VIDEO_VERTICAL, activity, new QbManager.RewardVideoLoadListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onFail(String msg) {
                            events.add("fail " + msg);
                        }

                        @Override
                        public void onRewardVerify() {
                            events.add("reward");
                        }

                        @Override
                        public void onRewardVideoCached(QbData qbData) {
                            cached.add(qbData);
                        }
                    });
            // loadRewardVideo only caches: onRewardVideoCached delivers the QbData, and no reward
            // arrives until play.
            waitFor(() -> !cached.isEmpty());
            assertFalse(events.contains("reward"));
            Object ad = cached.get(0).data;
            // Pangle gets it as the slot's media extra, GDT as the server-side verification's custom data.
            String sent = source.equals("reward-tt") ? (String) field(field(ad, "adSlot"), "mediaExtra")
                    : (String) field(field(ad, "options"), "customData");
            // The context is sent encrypted, and CryptoUtils.decrypt yields JSON text naming the
            // user key, extra data and position id.
            String context = CryptoUtils.decrypt(sent);
            assertTrue(context, context.contains("\"userKey\":\"user-8\"") && context.contains("\"extraData\":\"extra-y\"")
                    && context.contains("\"positionId\":\"" + source + "\""));

            // Playing the cached entry later leads to the reward callback.
            QbManager.playRewardVideo(activity, cached.get(0));
            waitFor(() -> events.contains("reward"));
        }
        QbManager.destroyRewardVideoAll();
        // Destroying all reward videos empties AdManager.dataMap, where the cached entries were
        // held.
        assertTrue(AdManager.dataMap.isEmpty());
    }

    /** Pangle (1), GDT (2), Kuaishou (5) and the second GDT channel (6): each shows its draw view in the container and hands it over. */
    @Test
    public void drawFeedViewIsHandedToTheCaller() {
        // Each channel gets its own position; for example, sdkId 5 gets "draw-5" with slot id
        // "223345".
        for (int sdkId : new int[]{1, 2, 5, 6}) {
            position("draw-" + sdkId, 1, new Object[]{sdkId, 10, String.valueOf(223340 + sdkId)});
            QbManager.setDrawFeedRequesting(false);
            // Emptied on each pass so the parent check below sees this channel's view and not one
            // from an earlier pass.
            container.removeAllViews();
            List<View> views = new ArrayList<>();
            QbManager.loadDrawFeed("draw-" + sdkId, "", "", 600, activity, container, new QbManager.DrawFeedLoadListener() {
                @Override
                public void getView(View view) {
                    views.add(view);
                }

                @Override
                public void onFail(String msg) {
                    fail(sdkId + ": " + msg);
                }

                @Override
                public void onRenderFail() {
                }

                @Override
                public void onRenderSuccess() {
                }
            });
            waitFor(() -> !views.isEmpty());
            // The view handed to getView has already been added to container.
            assertEquals("channel " + sdkId, container, views.get(0).getParent());
        }
    }

    @Test
    public void nativeAdIsLoadedThenBoundAndReleased() {
        position("native-pos", 1, new Object[]{2, 10, "gdt-native"});
        List<NativeUnifiedADData> ads = new ArrayList<>();
        List<NativeShowRequest> requests = new ArrayList<>();
        // Asks for 2 ads, and the test expects exactly 2 to come back.
        QbManager.loadNative("native-pos", "", "", 2, activity, new QbManager.NativeLoadListener() {
            @Override
            public void onFail(String msg) {
                fail(msg);
            }

            @Override
            public void onLoad(List<NativeUnifiedADData> adList, NativeShowRequest request) {
                ads.addAll(adList);
                requests.add(request);
            }
        });
        waitFor(() -> !ads.isEmpty());
        assertEquals(2, ads.size());
        // The GDT native ad is bound inside the SDK's NativeAdContainer, with a child view
        // registered as the clickable one.
        com.qq.e.ads.nativ.widget.NativeAdContainer adContainer = new com.qq.e.ads.nativ.widget.NativeAdContainer(activity);
        container.addView(adContainer);
        View clickable = new View(activity);
        adContainer.addView(clickable);
        QbManager.showNative(activity, ads.get(0), requests.get(0), adContainer, clickable, null, false,
                new QbManager.NativeShowListener() {
                    @Override
                    public void onExposure() {
                        events.add("exposure");
                    }

                    @Override
                    public void onClicked() {
                        events.add("click");
                    }
                });
        clickable.performClick();
        // A click reaches onClicked and sends one report with action 5.
        waitFor(() -> events.contains("click") && uploads("native-pos", "5").size() == 1);
        assertFalse(AdManager.nativeUnifiedViewList.isEmpty());
        QbManager.destroyNativeAll();
        // destroyNativeAll empties AdManager.nativeUnifiedViewList, where showNative kept the
        // bound ad.
        assertTrue(AdManager.nativeUnifiedViewList.isEmpty());
    }

    @Test
    public void waterfallGoesByPriorityAndPassesAPositionWithNoLoader() {
        // Channel 9 has no loader; GDT (20) comes before Pangle (10).
        position("int-order", 1, new Object[]{9, 30, "nine"}, new Object[]{1, 10, "tt-int"}, new Object[]{2, 20, "gdt-int"});
        QbManager.loadInteraction("int-order", "", "", 600, activity, interactionListener());
        waitFor(() -> events.contains("exposure") && uploads("int-order", "1,3").size() == 1);
        // The report's sdkId 2 shows that GDT served the ad, so Pangle, lowest at 10, was not
        // reached.
        assertEquals(2, uploads("int-order", "1,3").get(0).get("sdkId").getAsInt());
    }

    @Test
    public void rotationMovesTheStartAndRequestLimitStopsThePosition() {
        // Call type 2 with Pangle at 20 and GDT at 10. The three loads below start at Pangle, then
        // GDT, then Pangle again, so the start moves one slot per load and wraps around.
        position("int-rotate", 2, new Object[]{1, 20, "tt-int"}, new Object[]{2, 10, "gdt-int"});
        for (int sdkId : new int[]{1, 2, 1}) {
            events.clear();
            // Uploads are cleared on each pass so the single report found belongs to this load.
            AdRoutes.UPLOADS.clear();
            QbManager.setInteractionRequesting(false);
            QbManager.loadInteraction("int-rotate", "", "", 600, activity, interactionListener());
            waitFor(() -> events.contains("exposure") && uploads("int-rotate", "1,3").size() == 1);
            assertEquals(sdkId, uploads("int-rotate", "1,3").get(0).get("sdkId").getAsInt());
        }

        // The limit counts per channel and ad type.
        events.clear();
        QbManager.setInteractionRequesting(false);
        // The fourth slot element sets a limit of 1 request for Pangle interactions on this
        // position.
        position("int-limit", 1, new Object[]{1, 10, "tt-int", 1});
        QbManager.loadInteraction("int-limit", "", "", 600, activity, interactionListener());
        waitFor(() -> events.contains("exposure"));
        QbManager.setInteractionRequesting(false);
        QbManager.loadInteraction("int-limit", "", "", 600, activity, interactionListener());
        // The second load goes over the limit, and with no other slot the caller gets the limit
        // message.
        waitFor(() -> events.contains("fail 超过请求次数，请一段时间后再试"));
    }

    @Test
    public void unknownPositionFailsTheCallerOnceWithTheServersMessage() {
        // No config is stored under this id, so the server answers with its error.
        QbManager.loadInteraction("no-such-pos", "", "", 600, activity, interactionListener());
        waitFor(() -> !events.isEmpty());
        // The failure is also reported with action 7.
        waitFor(() -> uploads("no-such-pos", "7").size() == 1);
        // The list holds exactly this one entry, so onFail is not called twice.
        assertEquals(Arrays.asList("fail 广告位不存在"), events);
    }

    @Test
    public void emptyResultsFailTheCallerOrMoveOnToTheNextChannel() throws Exception {
        Field manager = KsAdSDK.class.getDeclaredField("loadManager");
        manager.setAccessible(true);
        // Kept so that finally can put the original load manager back for later tests.
        Object standIn = manager.get(null);
        // Kuaishou answers every request with no ads.
        manager.set(null, new KsLoadManager() {
            @Override
            public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
                // Splash gets a null ad, while the other ad types get empty lists.
                listener.onSplashScreenAdLoad(null);
            }

            @Override
            public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
                listener.onRewardVideoAdLoad(Collections.emptyList());
            }

            @Override
            public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
                listener.onInterstitialAdLoad(Collections.emptyList());
            }

            @Override
            public void loadDrawAd(KsScene scene, DrawAdListener listener) {
                listener.onDrawAdLoad(Collections.emptyList());
            }

            @Override
            public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
                listener.onFeedAdLoad(Collections.emptyList());
            }
        });
        try {
            position("ks-int", 1, new Object[]{5, 10, "111"});
            QbManager.loadInteraction("ks-int", "", "", 600, activity, interactionListener());
            waitFor(() -> !events.isEmpty());
            // A lone Kuaishou slot that returns no ads fails the caller.
            assertTrue(events.toString(), events.get(0).startsWith("fail "));

            events.clear();
            position("ks-reward", 1, new Object[]{5, 10, "222"});
            QbManager.loadPlayRewardVideo("ks-reward", "", "", "u", "x", QbManager.Orientation.VIDEO_VERTICAL,
                    activity, new QbManager.RewardVideoLoadListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onFail(String msg) {
                            events.add("fail " + msg);
                        }

                        @Override
                        public void onRewardVerify() {
                        }

                        @Override
                        public void onRewardVideoCached(QbData qbData) {
                        }
                    });
            waitFor(() -> !events.isEmpty());
            // The same holds for a reward video.
            assertTrue(events.toString(), events.get(0).startsWith("fail "));

            // With a channel after it, the empty one hands over.
            position("ks-then-tt", 1, new Object[]{5, 20, "333"}, new Object[]{1, 10, "tt-int"});
            // Reset after the earlier loads in this test.
            QbManager.setInteractionRequesting(false);
            events.clear();
            QbManager.loadInteraction("ks-then-tt", "", "", 600, activity, interactionListener());
            waitFor(() -> events.contains("exposure"));
        } finally {
            // Restored even when an assertion fails, because KsAdSDK's static load manager
            // outlives this test.
            manager.set(null, standIn);
        }
    }
}
