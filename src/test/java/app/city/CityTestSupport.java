package app.city;

import static org.junit.Assert.fail;

import com.fenvetro.provider.db.entity.UserBean;

import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.data.db.UserManager;
import backend.BackendServer;
import backend.Store;
import core.util.AccountCache;

/** Signs a made-up user in, on the app side and in the backend stand-in; waits for results. */
public final class CityTestSupport {

    private CityTestSupport() {
    }

    public static String signIn(String nickname) {
        BackendServer.start();
        app.web.jsbridge.JsBridgeTest.useThisApp(org.robolectric.RuntimeEnvironment.getApplication());
        String id = Store.nextId();
        String token = "tok-" + id;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("nickname", nickname);
        Store.USERS.put(id, user);
        Store.TOKENS.put(token, id);
        AccountCache.setToken(token);
        UserBean bean = new UserBean();
        bean.setId(Long.valueOf(id));
        bean.setToken(token);
        bean.setNickname(nickname);
        bean.setUserCode("u" + id);
        user.put("userCode", "u" + id);
        UserManager.getInstance().insert(bean);
        return id;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next activity started from the given activity or from the application. */
    public static android.content.Intent nextStarted(android.app.Activity from) {
        android.content.Intent i = from == null ? null : org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return i != null ? i : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Measures and lays out a view tree (RecyclerViews bind their rows only when laid out). */
    public static void layout(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The first view of the tree showing the text. */
    public static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ad platform knows the app (Kuaishou channel) and the lucky draws' reward video position.
     * Call from @BeforeClass: the Application's start-up ad init reads it. */
    public static void rewardVideoAd() {
        BackendServer.start();
        Map<String, Object> ks = new LinkedHashMap<>();
        ks.put("thirdPlatformId", "ks-app");
        ks.put("useBundle", 0);
        ks.put("bundleId", "");
        backend.AdRoutes.APPS.putIfAbsent("YOUR_AD_APP_ID", new java.util.HashMap<>(java.util.Collections.singletonMap("5", ks)));
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("sdkId", 5);
        slot.put("callbackPriority", 10);
        slot.put("positionId", "123457");
        slot.put("renderMethod", 1);
        slot.put("callbackSwitch", true);
        slot.put("limit", -1);
        slot.put("period", 60);
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("channelStatus", true);
        position.put("sdkCallType", 1);
        position.put("positionSetList", java.util.Collections.singletonList(slot));
        backend.AdRoutes.POSITIONS.put("YOUR_REWARD_VIDEO_ID", position);
    }

    /** The lucky draw of sourceType draws one prize: amount in LKQ. */
    public static void luckyPrize(String sourceType, String amount) {
        Map<String, Object> prize = new LinkedHashMap<>();
        prize.put("amount", amount);
        prize.put("coinType", "LKQ");
        prize.put("logo", "");
        backend.CityRoutes.LUCKY_PRIZES.put(sourceType, new java.util.ArrayList<>(java.util.Collections.singletonList(prize)));
    }

    /** Waits for the app's start-up ad init to be answered. */
    public static void awaitAdInit() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        await(() -> !(ad.sdk.loader.util.ActivityUiHelper.getFirstAppId(app) + ad.sdk.loader.util.ActivityUiHelper.getSecondAppId(app)
                + ad.sdk.loader.util.ActivityUiHelper.getThirdAppId(app) + ad.sdk.loader.util.ActivityUiHelper.getFourthAppId(app)).isEmpty());
        com.mirinor.mob.QbManager.setRewardVideoRequesting(false);
    }

    /** Waits for the reward video and closes it as the user does. */
    public static void watchRewardVideo() {
        // the ad is shown a moment after it loads: the clock has to move
        await(() -> {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
        });
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** Taps an SVGA view at x (its click areas split its width). */
    public static void tap(android.view.View v, float x) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 10, 0));
    }
}
