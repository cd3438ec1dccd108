/*
 * Checks the round trip from the red packet release form to the app picker and back. The form's
 * app row must start SelectMyAppActivity, and the picker must list the user's seeded app. Tapping
 * that app finishes the picker and writes the app's name into the form.
 */
package com.daltero.publishapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.daltero.publishapplication.R;
import com.fenvetro.app.ui.PromoteSteps;
import com.fenvetro.city.ui.activity.ReleaseRedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

import app.city.CityTestSupport;
import backend.PromoteRoutes;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SelectMyAppActivityTest {

    /** The red packet form's "promote an app" opens my apps; the one picked is shown on the form. */
    @Test
    public void aPickedAppGoesBackToThePublisher() {
        String me = CityTestSupport.signIn("Mia");
        PromoteRoutes.app(Store.USERS.get(me), "记账小助手", 1);
        // route navigates by path and asserts that the started intent targets the form class
        // before building the form.
        ReleaseRedPacketActivity form = PromoteSteps.route("/city_module/activity_release_red_packet", ReleaseRedPacketActivity.class, null);
        form.findViewById(com.fenvetro.city.R.id.select_app_layout).performClick();
        // The click's launch is posted, so idling the looper lets the started intent be recorded.
        ShadowLooper.idleMainLooper();
        Intent started = CityTestSupport.nextStarted(form);
        // Guards that the form opens this picker and not another screen.
        assertEquals(SelectMyAppActivity.class.getName(), started.getComponent().getClassName());
        SelectMyAppActivity picker = Robolectric.buildActivity(SelectMyAppActivity.class, started).setup().get();
        RecyclerView mine = picker.findViewById(R.id.rv_my_apps);
        CityTestSupport.await(() -> PromoteSteps.row(mine, 0) != null);
        assertTrue(CityTestSupport.hasText(PromoteSteps.row(mine, 0), "记账小助手"));
        PromoteSteps.row(mine, 0).performClick();
        // Lets the picker's handling of the pick run before the finish and the form's text are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        // The test passes no result intent itself, so this holds only if the picker hands the
        // choice to the form on its own.
        assertEquals("记账小助手", ((TextView) form.findViewById(com.fenvetro.city.R.id.app_name_text)).getText().toString());
    }
}
