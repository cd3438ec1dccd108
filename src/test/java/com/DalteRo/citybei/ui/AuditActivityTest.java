/*
 * Opens the audit screen through its ARouter path as a freshly signed-in user and checks its
 * two-page frame: the first page and a location request on start, the user record and a connected
 * IM session, then the second page's name, ID, agreement link and sign-out back to the splash
 * video screen.
 */
package com.DalteRo.citybei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.DalteRo.citybei.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.fenvetro.provider.ui.ComWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.data.db.UserManager;
import backend.BackendServer;
import core.util.AccountCache;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class AuditActivityTest {

    @Before
    public void setUp() {
        // Points ARouter at this test's Application before any navigation; starting the server,
        // clearing preferences and logging out of IM keep state from earlier tests out.
        LaunchSteps.useThisApplication();
        BackendServer.start();
        SPUtils.getInstance().clear();
        RongIMClient.getInstance().logout();
    }

    private AuditActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/lchat_module/activity_audit").navigation(app);
        // Robolectric records the intent ARouter starts without creating the screen, so the test
        // waits up to 3 s for it and builds the activity from that intent.
        Intent started = LaunchSteps.nextStarted(3000);
        assertEquals(AuditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AuditActivity.class, started).setup().get();
    }

    @Test
    public void theReviewFrameShowsTheVideoPondAndTheSimpleMinePage() {
        Map<String, Object> user = LaunchSteps.signIn("Ann", false);
        AuditActivity activity = open();
        assertEquals(2, activity.mBinding.contentPager.getAdapter().getCount());
        assertEquals(0, activity.mBinding.contentPager.getCurrentItem());
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Sign-in work runs in the background, so the user must become findable by the stored
        // token within 10 s.
        assertTrue(LaunchSteps.waitFor(() -> UserManager.getInstance().findByToken(AccountCache.getToken()) != null, 10000));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());

        activity.mBinding.bottomBar.getItem(1).performClick();
        assertEquals(1, activity.mBinding.contentPager.getCurrentItem());
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(LaunchSteps.waitFor(() -> "Ann".contentEquals(name.getText()), 10000));
        // The account line is the prefix ID: followed by the userCode that signIn created.
        assertEquals("ID:" + user.get("userCode"), ((TextView) activity.findViewById(R.id.tv_account)).getText().toString());

        activity.findViewById(R.id.ll_yhxy).performClick();
        Intent web = LaunchSteps.nextStarted(3000);
        assertEquals(ComWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("KEY_WEB_TITLE_NAME"));

        // Signing out must start the splash video screen and clear the stored API token.
        activity.findViewById(R.id.ll_tcdl).performClick();
        Intent out = LaunchSteps.nextStarted(3000);
        assertEquals(SplashVideoActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("", AccountCache.getToken());
    }
}
