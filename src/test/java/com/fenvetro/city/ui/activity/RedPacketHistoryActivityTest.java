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
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("redPacketId", id);
        p.put("ownerId", ownerId);
        p.put("num", 2);
        p.put("left", 1);
        p.put("content", content);
        p.put("time", "1765843200000");
        CityRoutes.PACKETS.put(id, p);
    }

    /** Job 8: the "sent" tab lists what I published, the "received" tab what I grabbed. */
    @Test
    public void eachTabListsItsOwnPackets() {
        String me = CityTestSupport.signIn("Mia");
        String friend = Store.nextId();
        packet(801, me, "我发的红包");
        packet(802, friend, "朋友的红包");
        Map<String, Object> grab = new LinkedHashMap<>();
        grab.put("redPacketId", 802);
        grab.put("redPacketDetailId", 9802L);
        grab.put("userId", me);
        CityRoutes.GRABS.add(grab);

        RedPacketHistoryActivity activity = Robolectric.buildActivity(RedPacketHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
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
}
