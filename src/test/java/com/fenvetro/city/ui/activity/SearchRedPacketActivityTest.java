/*
 * Drives the red-packet search screen against an in-process backend. The test starts the backend,
 * signs in, fixes the device location, and seeds one user plus one packet owned by that user. It
 * then opens the screen through the router and checks the toast left by the first load. Finally it
 * searches the seeded phone and an unseeded one, reading the request the backend recorded and the
 * toast each search leaves.
 */
package com.fenvetro.city.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.city.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import app.city.ShadowAMapLocationClient;
import backend.BackendServer;
import backend.CityRoutes;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class SearchRedPacketActivityTest {

    /** A friend's phone number finds the friend's packets; an unknown number says none were found. */
    @Test
    public void searchingAPhoneFindsTheFriendsPackets() {
        BackendServer.start();
        CityTestSupport.signIn("Mia");
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        Map<String, Object> friend = new LinkedHashMap<>();
        // The friend is stored under a fresh id, and the packet's ownerId points to that id so a
        // search by the friend's phone can reach the packet.
        String friendId = Store.nextId();
        friend.put("id", friendId);
        friend.put("phone", "13800000001");
        Store.USERS.put(friendId, friend);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("redPacketId", 601);
        p.put("redPacketType", 0);
        p.put("cover", "");
        p.put("avatar", "");
        p.put("lat", 31.0);
        p.put("lon", 121.0);
        p.put("left", 1);
        p.put("ownerId", friendId);
        CityRoutes.PACKETS.put(601, p);

        Application app = RuntimeEnvironment.getApplication();
        // Navigation only records a start intent on the shadow application; the activity itself is
        // built by Robolectric from that intent below.
        ARouter.getInstance().build("/city_module/activity_red_packet_search").navigation(app);
        // Idling the main looper lets the router's start go through before the next started
        // activity is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        SearchRedPacketActivity activity = Robolectric.buildActivity(SearchRedPacketActivity.class, started).setup().get();
        // Waiting for the first-load toast makes sure that load has finished before searching, so
        // the reset below clears only its message.
        CityTestSupport.await(() -> ShadowToast.getLatestToast() != null
                && CityTestSupport.hasText(ShadowToast.getLatestToast().getView(), "暂无惊喜红包可领"));

        // After the reset, the assertNull further down means the phone search itself produced no
        // toast.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.search_input)).setText("13800000001");
        activity.findViewById(R.id.search_button).performClick();
        // Waits until the backend has recorded the condition-list request; the idle that follows
        // lets its response reach the screen before toasts are checked.
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey("api/redpacket/app-query/list-red-packet-by-condition"));
        ShadowLooper.idleMainLooper();
        assertEquals("13800000001", CityRoutes.RECEIVED.get("api/redpacket/app-query/list-red-packet-by-condition").param("phone"));
        assertNull(ShadowToast.getLatestToast());

        ((EditText) activity.findViewById(R.id.search_input)).setText("13900000009");
        activity.findViewById(R.id.search_button).performClick();
        // No user was seeded with this number, so the search finds nothing and the screen answers
        // with the not-found toast checked below.
        CityTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(true, CityTestSupport.hasText(ShadowToast.getLatestToast().getView(), "没有找到您搜索的好友发的红包"));
    }
}
