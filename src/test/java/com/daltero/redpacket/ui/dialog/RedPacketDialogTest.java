/*
 * Exercises RedPacketDialog for an app's packet against the backend's packet table. open shows the
 * dialog and taps its open button. The first grab credits the wallet and decrements the packet's
 * remaining shares. A second grab from a fresh activity adds no payment and leads to the records
 * screen, whose summary and grabber name are checked after layout.
 */
package com.daltero.redpacket.ui.dialog;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.FragmentActivity;

import com.daltero.redpacket.R;
import com.daltero.redpacket.enums.RedPacketTypeEnums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import backend.CityRoutes;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

    /**
     * Shows the dialog for packet 901 of type APP. It then advances the looper clock 600 ms before
     * tapping iv_open and 400 ms after, so that delayed work posted by the dialog runs.
     */
    private static void open(FragmentActivity activity) {
        new RedPacketDialog(activity, "Leo", "", "901", "app-7", RedPacketTypeEnums.APP).showPopup();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.iv_open).performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Grab endpoint path, used as a key in CityRoutes.RECEIVED.
     */
    private static final String GRAB = "api/service/red-packet/grab-red-packet";

    /** Opening an app's packet pays the share into the wallet; opening it again pays nothing more. */
    @Test
    public void grabbingPaysOnceThenShowsTheRecords() {
        String me = CityTestSupport.signIn("Mia");
        // Packet 901 has 2 shares worth 8.0 DIAMOND in total, with both left. The first grab is
        // expected to pay 4.0 and leave 1.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("redPacketId", 901);
        p.put("left", 2);
        p.put("leftAmount", 8.0);
        p.put("coinType", "DIAMOND");
        p.put("num", 2);
        p.put("amount", 8.0);
        CityRoutes.PACKETS.put(901, p);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        open(activity);
        // The title is built from the sender name passed to the dialog.
        assertEquals("Leo的红包", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The wallet entry appears only after the grab response, so this waits for it.
        CityTestSupport.await(() -> CityRoutes.wallet(me).containsKey("DIAMOND"));
        assertEquals(4.0, CityRoutes.wallet(me).get("DIAMOND"), 1e-9);
        assertEquals(1, p.get("left"));

        // Opening it again is answered "grabbed already" (3), pays nothing more and opens the records page.
        CityRoutes.RECEIVED.remove(GRAB);
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        open(again);
        // The grab key was cleared above, so this wait detects the second request in particular.
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey(GRAB));
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Only one grab is recorded for packet 901, so the repeat created no second one.
        assertEquals(1, CityRoutes.GRABS.stream().filter(g -> g.get("redPacketId").equals(901)).count());
        assertEquals(4.0, CityRoutes.wallet(me).get("DIAMOND"), 1e-9);
        // the page is started from whichever of the two activities the app takes as its top one
        android.content.Intent[] started = {null};
        // A one-slot array holds the result because a lambda cannot assign a local. Each poll
        // tries both activities.
        CityTestSupport.await(() -> (started[0] = CityTestSupport.nextStarted(again)) != null
                || (started[0] = CityTestSupport.nextStarted(activity)) != null);
        android.app.Activity records = Robolectric.buildActivity(com.daltero.redpacket.ui.RedpacketRecordsActivity.class, started[0]).setup().get();
        android.view.View root = records.getWindow().getDecorView();
        // The root is laid out inside the poll because the records list binds rows only after
        // layout. It expects 1 of 2 grabbed, 8.00 DIAMOND in total, and the grabber's name.
        CityTestSupport.await(() -> {
            CityTestSupport.layout(root);
            return CityTestSupport.hasText(root, "已领取1/2个，共8.00DIAMOND") && CityTestSupport.hasText(root, "Mia");
        });
    }
}
