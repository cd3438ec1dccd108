/*
 * Tests the red-packet history screen against the CityRoutes and Store tables. packet, friend and
 * grab write packet, user and grab maps straight into those tables before any screen is built.
 * openRecords builds the history screen and waits for a given text. Each test then checks the tab
 * contents, or follows a row to the next screen built from the intent the app fired.
 */
package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import backend.CityRoutes;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RedPacketHistoryActivityTest {

    private static void packet(int id, String ownerId, String content) {
        // Each packet gets a count of 2 with 1 left and a fixed time. Putting it by id replaces
        // any earlier packet with that id, so tests change fields by fetching the map back.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("redPacketId", id);
        p.put("ownerId", ownerId);
        p.put("num", 2);
        p.put("left", 1);
        p.put("content", content);
        p.put("time", "1765843200000");
        CityRoutes.PACKETS.put(id, p);
    }

    /** The "sent" tab lists what I published, the "received" tab what I grabbed. */
    @Test
    public void eachTabListsItsOwnPackets() {
        String me = CityTestSupport.signIn("Mia");
        // A fresh id with no user record behind it, used only as the owner of the packet the
        // signed-in user grabs.
        String friend = Store.nextId();
        packet(801, me, "我发的红包");
        packet(802, friend, "朋友的红包");
        // This grab links the signed-in user to packet 802, which puts that packet in the received
        // tab.
        Map<String, Object> grab = new LinkedHashMap<>();
        grab.put("redPacketId", 802);
        grab.put("redPacketDetailId", 9802L);
        grab.put("userId", me);
        CityRoutes.GRABS.add(grab);

        RedPacketHistoryActivity activity = Robolectric.buildActivity(RedPacketHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at 1080 by 1920 on every poll, so both tab pages are
        // sized and their rows bound before the text search.
        CityTestSupport.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return CityTestSupport.hasText(root, "我发的红包") && CityTestSupport.hasText(root, "朋友的红包");
        });
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(com.fenvetro.city.R.id.red_packet_history_pager);
        ((RadioButton) activity.findViewById(com.fenvetro.city.R.id.switch_receive)).setChecked(true);
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals(1, pager.getCurrentItem());
        androidx.fragment.app.Fragment sent = null;
        androidx.fragment.app.Fragment received = null;
        // Finds the two tab fragments by class: the test takes AppHistoryFragment as the sent tab
        // and RedPacketHistoryFragment as the received one.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.redpacket.ui.AppHistoryFragment) {
                sent = f;
            } else if (f instanceof app.redpacket.ui.RedPacketHistoryFragment) {
                received = f;
            }
        }
        assertTrue(CityTestSupport.hasText(sent.getView(), "我发的红包"));
        assertFalse(CityTestSupport.hasText(sent.getView(), "朋友的红包"));
        assertTrue(CityTestSupport.hasText(received.getView(), "朋友的红包"));
        assertFalse(CityTestSupport.hasText(received.getView(), "我发的红包"));
    }

    private static String friend(String nickname) {
        // Creates a user whose userCode is u followed by the new id, so screens can show a
        // nickname for owners and receivers.
        String id = Store.nextId();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("nickname", nickname);
        u.put("userCode", "u" + id);
        Store.USERS.put(id, u);
        return id;
    }

    private static void grab(int packetId, String userId, String amount) {
        Map<String, Object> grab = new LinkedHashMap<>();
        grab.put("redPacketId", packetId);
        // Each grab gets a fresh detail id; Store.nextId must return digits here, or parseLong
        // throws.
        grab.put("redPacketDetailId", Long.parseLong(Store.nextId()));
        grab.put("userId", userId);
        grab.put("amount", amount);
        grab.put("time", "2026-12-16 10:00:00");
        CityRoutes.GRABS.add(grab);
    }

    /**
     * Lays out and polls until the text appears, so any row the caller wants to click is bound by
     * the time this returns.
     */
    private static RedPacketHistoryActivity openRecords(String shown) {
        RedPacketHistoryActivity activity = Robolectric.buildActivity(RedPacketHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        CityTestSupport.await(() -> {
            CityTestSupport.layout(root);
            return CityTestSupport.hasText(root, shown);
        });
        return activity;
    }

    /** A received packet's row opens its detail with the sender and my share. */
    @Test
    public void aReceivedPacketOpensItsDetail() {
        String me = CityTestSupport.signIn("Mia");
        packet(803, friend("Leo"), "朋友的红包");
        // The packet's total is 10.0 and the signed-in user's share is 5.00; the detail must show
        // that share along with the sender's nickname.
        CityRoutes.PACKETS.get(803).put("amount", 10.0);
        grab(803, me, "5.00");

        RedPacketHistoryActivity activity = openRecords("朋友的红包");
        // The row is the parent of the view showing the packet content; its layout child takes the
        // click.
        View row = (View) CityTestSupport.withText(activity.getWindow().getDecorView(), "朋友的红包").getParent();
        row.findViewById(com.fenvetro.city.R.id.layout).performClick();
        RedPacketDetailActivity detail = Robolectric.buildActivity(RedPacketDetailActivity.class,
                CityTestSupport.nextStarted(activity)).setup().get();
        View root = detail.getWindow().getDecorView();
        CityTestSupport.await(() -> CityTestSupport.hasText(root, "5.00") && CityTestSupport.hasText(root, "Leo"));
    }

    /** My paid packet, all grabbed, shows 查看报表, which lists who received how much. */
    @Test
    public void aFullyGrabbedPacketShowsItsReceivers() {
        String me = CityTestSupport.signIn("Mia");
        packet(804, me, "我发的红包");
        // One share with none left, plus paid set, is the state in which the sent row offers 查看报表.
        CityRoutes.PACKETS.get(804).put("num", 1);
        CityRoutes.PACKETS.get(804).put("left", 0);
        CityRoutes.PACKETS.get(804).put("paid", true);
        grab(804, friend("Leo"), "8.00");

        RedPacketHistoryActivity activity = openRecords("查看报表");
        CityTestSupport.withText(activity.getWindow().getDecorView(), "查看报表").performClick();
        ReceiveDetailActivity receivers = Robolectric.buildActivity(ReceiveDetailActivity.class,
                CityTestSupport.nextStarted(activity)).setup().get();
        View root = receivers.getWindow().getDecorView();
        CityTestSupport.await(() -> {
            CityTestSupport.layout(root);
            // The receiver list must show the receiver's nickname and the amount with the 元
            // suffix.
            return CityTestSupport.hasText(root, "Leo") && CityTestSupport.hasText(root, "8.00元");
        });
    }
}
