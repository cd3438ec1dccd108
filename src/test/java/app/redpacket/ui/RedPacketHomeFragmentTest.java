/*
 * Tests the red packet map fragment, which is looked up through ARouter and hosted in a bare
 * FragmentActivity. The location comes from ShadowAMapLocationClient. Each test seeds backend maps
 * in CityRoutes, opens the map and waits for the list request to be recorded. It then drives a
 * popup or the grab flow and checks the screen, the started activities and the wallet. setUp()
 * must run before openHome(), because the shadow copies the location when location starts.
 */
package app.redpacket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.city.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.city.ui.activity.RedPacketDetailActivity;
import com.fenvetro.city.ui.dialog.SurpriseDialog;
import com.DalteRo.citybei.ui.LaunchSteps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import app.city.ShadowAMapLocationClient;
import backend.BackendServer;
import backend.CityRoutes;

/**
 * Swaps the real location client for the shadow, so the fragment gets the fix set in setUp().
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class RedPacketHomeFragmentTest {

    /**
     * The id signIn() returns, kept as a string. grab() parses it to a long for the presenter.
     */
    private String userId;

    @Before
    public void setUp() {
        BackendServer.start();
        userId = CityTestSupport.signIn("Mia");
        CityRoutes.PACKETS.clear();
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        CityRoutes.CHATELAINS.put("330106", chatelain("西湖区城主", "88.00"));
        CityRoutes.LUCKY_PRIZES.remove("1");
    }

    /**
     * Builds the backend's answer for a district's castellan. mapListsPacketsAroundTheLocation
     * checks that the address and income show on screen.
     */
    private static Map<String, Object> chatelain(String address, String income) {
        Map<String, Object> duck = new LinkedHashMap<>();
        duck.put("chatelainAddress", address);
        duck.put("chatelainAvatar", "");
        duck.put("income", income);
        return duck;
    }

    /**
     * Keeps the controller so a test can pause and resume the host.
     */
    private org.robolectric.android.controller.ActivityController<FragmentActivity> host;

    private FragmentActivity openHome() {
        // The fragment comes from its ARouter path, and navigation() returns it untyped.
        // commitNow() below builds its views before the method returns.
        Fragment home = (Fragment) ARouter.getInstance().build("/city_module/fragment_red_packet_home").navigation();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return activity;
    }

    /** A surprise packet in the user's district: back on the map, the surprise popup shows. */
    @Test
    public void aSurprisePacketInTheDistrictShowsTheSurprisePopup() {
        // Type 1 and the district's adCode make packet 601 the surprise kind in the user's own
        // district.
        packet(601, 3, 30, "LKQ", 0);
        CityRoutes.PACKETS.get(601).put("redPacketType", 1);
        CityRoutes.PACKETS.get(601).put("adCode", "330106");
        FragmentActivity activity = openHome();
        // The list must have been fetched before the pause and resume, since the popup is checked
        // when the map comes back.
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/redpacket/app-query/list-red-packet"));
        host.pause().resume();
        CityTestSupport.await(() -> LaunchSteps.popup(activity, SurpriseDialog.class) != null);
        // A back press is sent as a down event followed by an up event. The wait below lets the
        // popup close.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        CityTestSupport.await(() -> LaunchSteps.popup(activity, SurpriseDialog.class) == null);
        assertTrue(LaunchSteps.popup(activity, SurpriseDialog.class) == null);
    }

    /** A packet attached to a video has no place: the map's list leaves it out and still answers. */
    @Test
    public void aPacketAttachedToAVideoIsNotOnTheMap() {
        // Without lat and lon the packet has no place on the map. The list still answers, and a
        // toast with the given text appears.
        packet(504, 1, 10, "LKQ", 0);
        CityRoutes.PACKETS.get(504).remove("lat");
        CityRoutes.PACKETS.get(504).remove("lon");
        openHome();
        CityTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(CityTestSupport.hasText(ShadowToast.getLatestToast().getView(), "暂无红包可领"));
    }

    /** The packets around the test's location are asked for, with the castellan of its district. */
    @Test
    public void mapListsPacketsAroundTheLocation() {
        FragmentActivity activity = openHome();
        TextView address = activity.findViewById(R.id.tv_chatelain_address);
        // Waits for two things to happen on their own schedules: the castellan's address in the
        // view and the recorded list request.
        CityTestSupport.await(() -> "西湖区城主".contentEquals(address.getText())
                && CityRoutes.RECEIVED.containsKey("api/redpacket/app-query/list-red-packet"));
        BackendServer.Request list = CityRoutes.RECEIVED.get("api/redpacket/app-query/list-red-packet");
        // Parameters arrive as strings. A delta of 1e-9 checks that the coordinates are exact.
        assertEquals(30.25, Double.parseDouble(list.param("latitude")), 1e-9);
        assertEquals(120.16, Double.parseDouble(list.param("longitude")), 1e-9);
        assertEquals("330106", list.param("adCode"));
        assertEquals("88.00", ((TextView) activity.findViewById(R.id.tv_income)).getText().toString());
    }

    /**
     * num and amount also seed left and leftAmount, so the packet starts full. lat and lon sit
     * 0.001 from the test location. threshold is the balance a grab needs, and 0 sets no minimum.
     */
    private static void packet(int id, int num, double amount, String coin, double threshold) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("redPacketId", id);
        p.put("redPacketType", 0);
        p.put("cover", "");
        p.put("avatar", "");
        p.put("lat", 30.251);
        p.put("lon", 120.161);
        p.put("num", num);
        p.put("left", num);
        p.put("amount", amount);
        p.put("leftAmount", amount);
        p.put("coinType", coin);
        p.put("threshold", threshold);
        CityRoutes.PACKETS.put(id, p);
    }

    /** Taps the packet's marker (what the marker listener does), then "open" in the dialog. */
    private String shownAmount;

    /**
     * Calls the presenter as the marker listener would, then waits for the packet dialog.
     */
    private FragmentActivity grab(int packetId) {
        FragmentActivity activity = openHome();
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/redpacket/app-query/list-red-packet"));
        RedPacketHomeFragment home = (RedPacketHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        home.presenter.clickRedPacket(packetId, Long.parseLong(userId), null);
        CityTestSupport.await(() -> activity.findViewById(R.id.business_circle_open) != null);
        // The previous grab record is dropped so that the wait below only passes on this grab's
        // request.
        CityRoutes.RECEIVED.remove("api/redpacket/redPacket/grab");
        // Read before the click, because the dialog closes once the packet opens.
        shownAmount = ((TextView) activity.findViewById(R.id.business_circle_amount)).getText().toString();
        activity.findViewById(R.id.business_circle_open).performClick();
        // Advances the clock 400 ms for the delayed work that follows the open click.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/redpacket/redPacket/grab"));
        return activity;
    }

    /** The grab pays the share into the wallet and opens the packet's detail page. */
    @Test
    public void openingAPacketGrabsItAndShowsTheDetail() {
        packet(501, 2, 10, "LKQ", 0);
        CityRoutes.wallet(userId).put("LKQ", 20d);
        FragmentActivity activity = grab(501);
        // The dialog shows the wallet balance as a minus sign and two decimals: 20 becomes
        // "-20.00".
        assertEquals("-20.00", shownAmount);
        // the dialog closes once the packet is open
        CityTestSupport.await(() -> activity.findViewById(R.id.business_circle_open) == null);
        CityTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedPacketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getLongExtra(RedPacketDetailActivity.EXTRA_REDPACKET_ID, 0));
        // The detail id in the intent equals the one in the most recent grab record.
        assertEquals(CityRoutes.GRABS.get(CityRoutes.GRABS.size() - 1).get("redPacketDetailId"),
                detail.getLongExtra(RedPacketDetailActivity.EXTRA_REDPACKET_DETAIL_ID, 0));
        // A packet of 10 split in 2 pays 5, so the wallet goes from 20 to 25.
        assertEquals(25.0, CityRoutes.wallet(userId).get("LKQ"), 1e-9);
    }

    /** For a new user, whose city wallet holds no coin yet: the packet's dialog shows a balance of 0 and the grab pays the share. */
    @Test
    public void aNewUserOpensAPacket() {
        packet(505, 1, 10, "LKQ", 0);
        grab(505);
        // No LKQ entry in the wallet shows as "-0.00".
        assertEquals("-0.00", shownAmount);
        // The LKQ entry appears only when the grab pays out, so the test waits for it.
        CityTestSupport.await(() -> CityRoutes.wallet(userId).containsKey("LKQ"));
        // One share of 10 out of 1 packet pays the whole 10.
        assertEquals(10.0, CityRoutes.wallet(userId).get("LKQ"), 1e-9);
    }

    /** 11006 (too little LKQ) shows the top-up help with its rows; a row's button closes it. */
    @Test
    public void tooLittleLkqShowsTheTopUpHelp() {
        // A threshold of 100 against a balance of 20 makes the grab fail for too little LKQ.
        packet(502, 1, 10, "LKQ", 100);
        CityRoutes.wallet(userId).put("LKQ", 20d);
        List<Map<String, Object>> help = new ArrayList<>();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", "充值LKQ");
        row.put("desc", "立即到账");
        row.put("logo", "");
        row.put("type", 2);
        help.add(row);
        // Help rows are keyed by coin type. This row is expected to show the button text asserted
        // below.
        CityRoutes.BALANCE_HELP.put("LKQ", help);
        FragmentActivity activity = grab(502);
        CityTestSupport.await(() -> activity.findViewById(R.id.insufficient_balance_title) != null);
        assertEquals("您当前的LKQ数量不足",
                ((TextView) activity.findViewById(R.id.insufficient_balance_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.insufficient_balance_list);
        // The adapter count is awaited before layout, so the measure and layout that follow bind
        // the row.
        CityTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.getChildAt(0);
        assertEquals("充值LKQ", ((TextView) item.findViewById(com.fenvetro.city.R.id.tv_title)).getText().toString());
        TextView button = item.findViewById(com.fenvetro.city.R.id.btn_confirm);
        assertEquals("去充值", button.getText().toString());
        // The row's button closes the help, and the wallet stays at 20.
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.insufficient_balance_title) == null);
        assertEquals(20.0, CityRoutes.wallet(userId).get("LKQ"), 1e-9);
    }

    /** 11009 (no grabs left) asks the user to upgrade. */
    @Test
    public void noGrabsLeftAsksToUpgrade() {
        packet(503, 1, 10, "LKQ", 0);
        CityRoutes.wallet(userId).put("LKQ", 20d);
        // With zero grabs left the grab is refused. The packet's left stays at 1.
        CityRoutes.GRABS_LEFT.put(userId, 0);
        FragmentActivity activity = grab(503);
        CityTestSupport.await(() -> CityTestSupport.hasText(activity.getWindow().getDecorView(), "您当前等级的抢红包次数已用完，升级后可以增加次数。"));
        assertEquals(1, CityRoutes.PACKETS.get(503).get("left"));
    }
}
