/*
 * Robolectric tests of the city partner page. The location client is shadowed to report district
 * 330106, and in-memory routes are seeded with that district's chatelain and one partner. The
 * tests open the page through ARouter and then check several things: the shown castellan, region
 * and price; that leaving early sends no sphere request; picking another district in the
 * three-wheel picker; and the lucky packet, both after a watched reward video and when the video
 * fails. open and openAndTapTheLuckyPacket share the routing, and the failed-video test restores
 * the ad setup in finally because the class sets it up only once.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.R;
import com.fenvetro.app.ui.AppWebActivity;
import com.fenvetro.app.ui.CityPartnerActivity;
import com.fenvetro.city.ui.activity.LuckyDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.CityRoutes;

/**
 * The shadow replaces the real location client, so the page gets the fixed fix set in setUp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class CityPartnerActivityTest {

    private String userId;

    @BeforeClass
    public static void ad() {
        // Runs once per class, so a test that changes the ad setup must restore it itself.
        CityTestSupport.rewardVideoAd();
    }

    @Before
    public void setUp() {
        userId = CityTestSupport.signIn("Mia");
        // A fix at 30.25, 120.16 with adcode 330106; the city and district set next build the
        // expected "杭州市-西湖区" region text.
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        ShadowAMapLocationClient.location.setCity("杭州市");
        ShadowAMapLocationClient.location.setDistrict("西湖区");
        Map<String, Object> duck = new LinkedHashMap<>();
        duck.put("chatelainName", "老王");
        duck.put("chatelainAvatar", "");
        duck.put("chatelainUserCode", "u-wang");
        // The page shows the price as "¥ " plus this value, which is what the first test expects.
        duck.put("price", "9999");
        duck.put("seats", 5);
        CityRoutes.CHATELAINS.put("330106", duck);
        List<Map<String, Object>> partners = new ArrayList<>();
        Map<String, Object> li = new LinkedHashMap<>();
        li.put("userCode", "u-li");
        li.put("name", "小李");
        li.put("avatar", "");
        partners.add(li);
        // A single partner for 330106, so the district already has one partner entry.
        CityRoutes.PARTNERS.put("330106", partners);
    }

    private CityPartnerActivity open() {
        ARouter.getInstance().build("/app_module/activity_city_partner").navigation(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        // setup runs create, start and resume on the activity built from the intent that the route
        // started.
        return Robolectric.buildActivity(CityPartnerActivity.class, CityTestSupport.nextStarted(null)).setup().get();
    }

    /** The page shows the located district's castellan; "apply for partner" opens the partner page for that district. */
    @Test
    public void showsTheCastellanOfTheLocatedDistrict() {
        CityPartnerActivity page = open();
        TextView castellan = page.findViewById(R.id.tv_chatelain_name);
        CityTestSupport.await(() -> "老王".contentEquals(castellan.getText()));
        assertEquals("杭州市-西湖区", ((TextView) page.findViewById(R.id.tv_region)).getText().toString());
        assertEquals("西湖区", ((TextView) page.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("¥ 9999", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        // With this seeding the partner block stays hidden while the apply buttons show.
        assertEquals(View.GONE, page.findViewById(R.id.layout_city_partner).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_apply_buttons).getVisibility());
        // The sphere request must have carried the located adcode.
        assertEquals("330106", CityRoutes.RECEIVED.get("api/chatelain/city-partner/sphere").param("adcode"));

        page.findViewById(R.id.btn_apply_partner).performClick();
        ShadowLooper.idleMainLooper();
        Intent web = CityTestSupport.nextStarted(page);
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        // The partner page URL must contain "partnerCity?" and end with the district as its last
        // query parameter.
        assertTrue(web.getStringExtra("KEY_WEB_URL").contains("partnerCity?") && web.getStringExtra("KEY_WEB_URL").endsWith("&adCode=330106"));
    }

    /** Leaving the page before the first fix arrives: the location is released with the page, so the fix reaches no page. */
    @Test
    public void leavingBeforeTheFirstFixReleasesTheLocation() {
        ARouter.getInstance().build("/app_module/activity_city_partner").navigation(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        // Only create and destroy run, so the page never resumes and is gone before any later
        // location fix is handled.
        Robolectric.buildActivity(CityPartnerActivity.class, CityTestSupport.nextStarted(null)).create().destroy();
        // Removing any earlier record means the check below sees only requests made after destroy.
        CityRoutes.RECEIVED.remove("api/chatelain/city-partner/sphere");
        ShadowLooper.idleMainLooper();
        assertNull(CityRoutes.RECEIVED.get("api/chatelain/city-partner/sphere"));
    }

    /** The district picker, filled from AMap's district tree: picking another district shows its castellan and price. */
    @Test
    public void pickingAnotherDistrictShowsItsCastellan() {
        Map<String, Object> zhang = new LinkedHashMap<>();
        zhang.put("chatelainName", "老张");
        zhang.put("chatelainUserCode", "u-zhang");
        zhang.put("price", "8888");
        // No avatar or seats are given here, so the picked district's record carries only name,
        // user code and price.
        CityRoutes.CHATELAINS.put("330108", zhang);
        CityPartnerActivity page = open();
        // Waits for both the province data and the first chatelain, so the picker opens with its
        // wheels filled.
        CityTestSupport.await(() -> page.provinceList != null && "老王".contentEquals(((TextView) page.findViewById(R.id.tv_chatelain_name)).getText()));
        // subdistrict "3" asks for the district tree down to the third level, which fills the
        // three wheels.
        assertEquals("3", CityRoutes.RECEIVED.get("v3/config/district").param("subdistrict"));

        page.findViewById(R.id.layout_city_picker).performClick();
        android.view.ViewGroup picker = (android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Wheels are counted depth-first: 0 is province, 1 is city, 2 is district.
        android.widget.NumberPicker districts = wheel(picker, 2);
        assertEquals("杭州市", wheel(picker, 1).getDisplayedValues()[wheel(picker, 1).getValue()]);
        assertEquals("西湖区", districts.getDisplayedValues()[districts.getValue()]);
        // Selects by position in the displayed labels; if the label were absent, indexOf would
        // return -1.
        districts.setValue(java.util.Arrays.asList(districts.getDisplayedValues()).indexOf("滨江区"));
        CityTestSupport.withText(picker, "确定").performClick();

        TextView castellan = page.findViewById(R.id.tv_chatelain_name);
        CityTestSupport.await(() -> "老张".contentEquals(castellan.getText()));
        assertEquals("¥ 8888", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("杭州市-滨江区", ((TextView) page.findViewById(R.id.tv_region)).getText().toString());
        assertEquals("滨江区", ((TextView) page.findViewById(R.id.tv_city_name)).getText().toString());
        // The judge request for the new district sends the key as adCode, with a capital C, unlike
        // the sphere request's adcode.
        assertEquals("330108", CityRoutes.RECEIVED.get("api/chatelain/city-partner/judge").param("adCode"));
    }

    /** The n-th wheel (0-based) of the picker. */
    private static android.widget.NumberPicker wheel(android.view.View v, int n) {
        List<android.widget.NumberPicker> found = new ArrayList<>();
        collect(v, found);
        return found.get(n);
    }

    private static void collect(android.view.View v, List<android.widget.NumberPicker> found) {
        // NumberPicker is itself a ViewGroup, so this branch comes first and stops the walk from
        // going into a picker's own children.
        if (v instanceof android.widget.NumberPicker) {
            found.add((android.widget.NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** The lucky packet of the page: after the reward video the prize page shows the draw. */
    @Test
    public void luckyDrawOnThePartnerPageShowsThePrize() {
        openAndTapTheLuckyPacket();
        // Returns only after the reward video has been played through, so the draw can run.
        CityTestSupport.watchRewardVideo();

        // Polls until some activity has been started, because the prize page opens asynchronously
        // after the video.
        CityTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LuckyDetailActivity.class.getName(), detail.getComponent().getClassName());
        LuckyDetailActivity prizePage = Robolectric.buildActivity(LuckyDetailActivity.class, detail).setup().get();
        assertEquals("13.14", ((TextView) prizePage.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("13.14LKQ", ((TextView) prizePage.findViewById(R.id.tv_amount_total)).getText().toString());
        assertEquals("Mia", ((TextView) prizePage.findViewById(R.id.tv_nick_name)).getText().toString());
        // The wallet held no LKQ before the draw, so the whole 13.14 prize is the new balance.
        assertEquals(13.14, CityRoutes.wallet(userId).get("LKQ"), 1e-9);
    }

    /** When the reward video cannot load (no ad position), the loading ends with a toast and nothing is drawn. */
    @Test
    public void aFailedRewardVideoEndsTheLoadingAndDrawsNothing() {
        // Without this ad position the reward video cannot load.
        backend.AdRoutes.POSITIONS.remove("YOUR_REWARD_VIDEO_ID");
        try {
            CityPartnerActivity page = openAndTapTheLuckyPacket();
            CityTestSupport.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
            android.view.ViewGroup decor = (android.view.ViewGroup) page.getWindow().getDecorView();
            // Checks only the decor's direct children, where the loading dialog's view would sit
            // if it were still shown.
            for (int i = 0; i < decor.getChildCount(); i++) {
                assertFalse("the loading is still up", decor.getChildAt(i) instanceof com.velradex.core.weiget.LoadingDialog);
            }
            // A null entry means no LKQ was ever credited, not even zero.
            assertNull(CityRoutes.wallet(userId).get("LKQ"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            // Restores the ad position for later tests, since the BeforeClass setup does not run
            // again.
            CityTestSupport.rewardVideoAd();
        }
    }

    /** With a 13.14 LKQ prize in the draw, opens the page and taps its lucky packet once the packet shows. */
    private CityPartnerActivity openAndTapTheLuckyPacket() {
        // Seeds the draw with a 13.14 prize, matching the amounts the prize page is expected to
        // show.
        CityTestSupport.luckyPrize("10", "13.14");
        CityTestSupport.awaitAdInit();
        CityPartnerActivity page = open();
        // Each poll runs the looper for 50 ms, so the SVGA player can load before the view is
        // checked for a drawable.
        CityTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return page.findViewById(R.id.animation_svga) != null
                    && ((com.opensource.svgaplayer.SVGAImageView) page.findViewById(R.id.animation_svga)).getDrawable() != null;
        });
        // Layout gives the packet view real bounds, so a tap lands inside it.
        CityTestSupport.layout(page.getWindow().getDecorView());
        CityTestSupport.tap(page.findViewById(R.id.animation_svga), 0);
        return page;
    }
}
