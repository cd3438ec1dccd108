/*
 * Checks that the red packet publish screen validates the typed amount against the minimum from
 * the pond config endpoint. When the amount is valid, the screen posts a PublishRedpacketEvent on
 * the default EventBus and finishes. A Catcher subscriber records the event. The first, too-small
 * attempt must leave the event null and the screen open, and the second must carry the typed
 * amount and count.
 */
package com.daltero.redpacket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daltero.redpacket.R;
import com.daltero.redpacket.event.PublishRedpacketEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import backend.CityRoutes;

@RunWith(RobolectricTestRunner.class)
public class PublishRedPacketActivityTest {

    /**
     * Subscriber for the default EventBus. It keeps only the latest event, so null means nothing
     * was posted.
     */
    public static class Catcher {
        PublishRedpacketEvent event;

        @Subscribe
        public void on(PublishRedpacketEvent e) {
            event = e;
        }
    }

    /**
     * Config path the screen requests. CityRoutes.RECEIVED holds it as a key once the request has
     * arrived.
     */
    private static final String POND = "api/setting/config/publish_pond_config/POND_RED_PACKET_CONFIG";

    /** Amount and count are checked against the pond setting, then handed to the publisher. */
    @Test
    public void amountBelowTheMinimumIsRefusedAndAValidOneIsHandedBack() {
        CityTestSupport.signIn("Mia");
        // The single rule sets a minimum amount of 10 and a minimum count of 1. The static list is
        // cleared first to drop rules left by other cases.
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("min_cost", 10);
        rule.put("min_rec", 1);
        CityRoutes.POND_CONFIG.clear();
        CityRoutes.POND_CONFIG.add(rule);
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);

        Application app = RuntimeEnvironment.getApplication();
        // Navigates through ARouter from the application context, then captures the started intent
        // to build the activity.
        ARouter.getInstance().build("/red_packet_content/activity_publish_red_packet").navigation(app);
        ShadowLooper.idleMainLooper();
        Intent started = CityTestSupport.nextStarted(null);
        PublishRedPacketActivity activity = Robolectric.buildActivity(PublishRedPacketActivity.class, started).setup().get();

        ((EditText) activity.findViewById(R.id.et_redbag_money)).setText("5");
        ((EditText) activity.findViewById(R.id.et_redbag_num)).setText("2");
        activity.findViewById(R.id.btn_publish).performClick();
        // Waiting for the config request makes sure the check below runs against the seeded rule.
        CityTestSupport.await(() -> CityRoutes.RECEIVED.containsKey(POND));
        // An amount of 5 is below the minimum of 10, so the refusal toast must appear. Its text is
        // searched for inside the toast's own view.
        CityTestSupport.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && CityTestSupport.hasText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "红包最低金额不能小于10元"));
        // No event and a screen that is still open confirm that the refusal stopped the publish.
        assertNull(catcher.event);
        assertTrue(!activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_redbag_money)).setText("20");
        ((EditText) activity.findViewById(R.id.et_redbag_num)).setText("5");
        activity.findViewById(R.id.btn_publish).performClick();
        // 20 ≥ 10 and 5 ≥ 1, so this time the event is posted.
        CityTestSupport.await(() -> catcher.event != null);
        // Unregisters from the shared bus before asserting, so later cases do not feed this
        // catcher.
        EventBus.getDefault().unregister(catcher);
        assertEquals(20, catcher.event.getRedbagMoney());
        assertEquals(5, catcher.event.getRedbagNum());
        assertTrue(activity.isFinishing());
    }
}
