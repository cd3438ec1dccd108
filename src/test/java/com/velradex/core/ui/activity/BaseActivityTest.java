package com.velradex.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.DalteRo.citybei.ui.SplashVideoActivity;
import com.fenvetro.user.ui.activity.LoginActivity;
import com.velradex.core.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

import app.city.main.config.permission.PermissionConstants;
import app.helper.ClickGuard;
import app.web.jsbridge.JsBridgeTest;
import backend.BackendServer;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** What every screen gets from BaseActivity: double-back exit, the GPS prompt, the permission settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Set afresh in setUp before every test.
     */
    private Application app;

    @Before
    public void setUp() {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // ClickGuard is a singleton shared by all tests; clearing its block lets the performClick
        // calls here reach their listeners.
        ClickGuard.getInstance().setClickBlocked(false);
    }

    @Test
    public void secondBackWithinTwoSecondsExitsTheApp() {
        SplashVideoActivity activity = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();
        boolean[] exited = {false};
        // Kept so the finally block can restore it, leaving later tests without this exit hook.
        SecurityManager previous = System.getSecurityManager();
        // the exit is stopped here, so the test run goes on
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other permission check passes and only the exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            // Records the exit request and throws, which unwinds out of onBackPressed into the
            // catch below instead of stopping the JVM.
            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            // The first press only shows the "press again" toast and leaves the screen open.
            assertTrue(JsBridgeTest.toastShows("再点击一次退出", activity));
            assertFalse(activity.isFinishing());
            // An immediate second press falls within the two-second window, so the screen asks the
            // runtime to exit.
            activity.onBackPressed();
        } catch (SecurityException expected) {
            // the app asked the runtime to exit
        } finally {
            System.setSecurityManager(previous);
        }
        // Both must hold: the exit was requested, and the activity was finishing by then.
        assertTrue(exited[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedForGoodPermissionOpensTheSettingsDialog() {
        SplashVideoActivity activity = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();
        // Next is clicked first; a result for every permission in PermissionConstants.PERMISSIONS,
        // all denied, is then delivered under the screen's own request code.
        activity.binding.nextButton.performClick();
        String[] perms = PermissionConstants.PERMISSIONS;
        int[] denied = new int[perms.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(SplashVideoActivity.PERMISSION_REQUEST_CODE, perms, denied);

        // The denial is expected to start the easypermissions holder activity for a result under
        // BaseActivity.settingsRequestCode.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(BaseActivity.settingsRequestCode, settings.requestCode);
        // Building the holder from the captured intent is what puts up the dialog, which
        // ShadowDialog then returns as the latest one.
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings.intent).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_button_setting),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.permisssion_title_settings_dialog),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void screenNeedingGpsPromptsUntilItIsOn() {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, location counts as off when the screen starts.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.btn_confirm);
        // The prompt's confirm button is already visible after setup, with no user action.
        assertTrue(confirm.isShown());

        confirm.performClick();
        // Confirming opens the system location-source settings for a result under
        // BaseActivity.gpsRequestCode.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(BaseActivity.gpsRequestCode, settings.requestCode);
    }
}
