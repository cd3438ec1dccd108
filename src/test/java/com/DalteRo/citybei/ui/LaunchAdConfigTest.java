/*
 * Starts the app against BackendServer without setting any ad app or position in the test and
 * checks that the launch splash ad still gets attached to its container.
 */
package com.DalteRo.citybei.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import com.mirinor.mob.AdServerSteps;
import com.mirinor.mob.QbManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.sdk.loader.util.ActivityUiHelper;
import app.city.main.config.permission.PermissionConstants;
import backend.BackendServer;

/** The ad server knows the app's own ad app and positions from the start: no test sets them here. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdConfigTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void theAppStartsItsAdsAndTheLaunchSplashAdShows() {
        Application app = RuntimeEnvironment.getApplication();
        // Waits until the app holds an ad app ID from the server, so the splash has a
        // configuration to load.
        AdServerSteps.waitFor(() -> !ActivityUiHelper.getFirstAppId(app).isEmpty());
        QbManager.setSplashRequesting(false);
        // Grants the permissions in PermissionConstants.CHECK_LIST up front and sets the
        // splash-requesting flag false, as the splash test's setup also does.
        shadowOf(app).grantPermissions(PermissionConstants.CHECK_LIST);
        BLOOMADActivity activity = Robolectric.buildActivity(BLOOMADActivity.class).setup().get();
        ViewGroup adLayout = activity.findViewById(com.DalteRo.citybei.R.id.fl_ad_control);
        // The test passes once a view has been added to fl_ad_control.
        AdServerSteps.waitFor(() -> adLayout.getChildCount() > 0);
    }
}
