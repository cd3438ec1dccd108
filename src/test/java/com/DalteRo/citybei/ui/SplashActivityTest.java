/*
 * Launches SplashActivity from a launcher intent under Robolectric and checks where the splash
 * sends the user. setUp resets preferences, IM login and the click guard, and sets Store.appAudit
 * to 1; the review-mode tests set it to 0 instead. Stored tokens, a rejected IM token and the
 * agreement flag in AccountCache select among the intro video, the ad screen and the review frame.
 * Each launched path must leave the splash finishing.
 */
package com.DalteRo.citybei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.DalteRo.citybei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.fenvetro.user.ui.dialog.UserAgreementDialog;

import android.content.Intent;

import app.helper.ClickGuard;
import com.blankj.utilcode.util.SPUtils;
import backend.BackendServer;
import backend.Store;
import core.util.AccountCache;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        LaunchSteps.useThisApplication();
        BackendServer.start();
        Store.appAudit = 1;
        SPUtils.getInstance().clear();
        RongIMClient.getInstance().logout();
        // The click guard is cleared here because the review-mode path blocks clicks, and that
        // flag would otherwise carry into later tests.
        ClickGuard.getInstance().setClickBlocked(false);
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, LaunchSteps.launcherIntent());
        return splash.setup().get();
    }

    @Test
    public void withoutTokensTheSplashAnimatesAsksTheAuditAndOpensTheIntroVideo() {
        // Baseline for the audit request count, which persists across tests; the launch must add
        // exactly one.
        int asked = Store.HITS.getOrDefault("api/auth/appStore/audit", 0);
        SplashActivity activity = launch();
        // Right after setup the icon is still invisible, and it is visible by the time the next
        // screen starts, so the animation runs before navigation.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_icon).getVisibility());

        Intent next = LaunchSteps.nextStarted(10000);
        assertEquals(SplashVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(asked + 1, (int) Store.HITS.get("api/auth/appStore/audit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withStoredTokensTheImConnectsAndTheSplashAdOpens() {
        LaunchSteps.signIn("Ann", false);
        SplashActivity activity = launch();

        Intent next = LaunchSteps.nextStarted(10000);
        assertEquals(BLOOMADActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRejectedImTokenLeadsToTheIntroVideo() {
        LaunchSteps.signIn("Ann", false);
        // ":" is an IM token that makes the connection fail, so the splash falls back to the intro
        // video.
        AccountCache.setRongToken(":");

        launch();

        assertEquals(SplashVideoActivity.class.getName(), LaunchSteps.nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void inReviewModeTheAgreementComesFirstThenTheReviewFrame() {
        Store.appAudit = 0;
        LaunchSteps.signIn("Ann", false);
        SplashActivity activity = launch();

        assertTrue(LaunchSteps.waitFor(() -> LaunchSteps.popup(activity, UserAgreementDialog.class) != null, 10000));
        UserAgreementDialog agreement = LaunchSteps.popup(activity, UserAgreementDialog.class);
        // No activity is started until the agreement is accepted.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        agreement.findViewById(R.id.btn_agree).performClick();

        Intent next = LaunchSteps.nextStarted(5000);
        assertEquals(AuditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AccountCache.isAgreed());
        // Accepting stores the agreed flag and blocks clicks through ClickGuard, the same flag the
        // intro video screen checks in review mode.
        assertTrue(ClickGuard.getInstance().isClickBlocked());
    }

    @Test
    public void inReviewModeWithoutATokenTheAgreedUserGoesToTheIntroVideo() {
        Store.appAudit = 0;
        AccountCache.setAgreed();
        launch();

        assertEquals(SplashVideoActivity.class.getName(), LaunchSteps.nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void aSecondLauncherStartInARunningTaskFinishesItself() {
        int asked = Store.HITS.getOrDefault("api/auth/appStore/audit", 0);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, LaunchSteps.launcherIntent());
        // Marking the activity as not the task root before setup makes this a second launch into a
        // running task. It finishes at once, starts nothing and never asks the audit endpoint.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();

        assertTrue(splash.get().isFinishing());
        assertNull(LaunchSteps.nextStarted(2500));
        assertEquals(asked, (int) Store.HITS.getOrDefault("api/auth/appStore/audit", 0));
    }
}
