/*
 * Drives the main screen under Robolectric against a local backend, asserting on its tab bar,
 * pager, popups and the requests it makes. Each test signs a user in through LaunchSteps and
 * builds MainActivity. The intent's optional "key_system_web_skip" extra picks the starting page.
 * The test then posts events, clicks views or cycles the lifecycle. Backend state lives in static
 * Store maps that persist between tests, so request counts are read before the screen opens and
 * compared as deltas. Many effects arrive asynchronously, so assertions poll with
 * LaunchSteps.waitFor and a timeout in milliseconds.
 */
package com.DalteRo.citybei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.ui.dialog.NoticeDialog;
import com.DalteRo.citybei.ui.dialog.RegisterRewardDialog;
import com.fenvetro.provider.event.VideoSuccessEvent;
import com.fenvetro.provider.ui.dialog.PublishDialog;
import com.blankj.utilcode.util.SPUtils;
import com.fenvetro.chat.ui.enums.ChatTopBean;
import com.fenvetro.city.ui.activity.ReleaseRedPacketActivity;
import com.fenvetro.city.ui.activity.RewardVideoActivity;
import com.fenvetro.provider.bean.ApplicationBean;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvetro.app.ui.PublishAppActivity;
import com.fenvetro.dynamic.ui.activity.ReleaseDynamicActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


import app.binding.ActivityMainBinding;
import app.helper.ApplicationNavigator;
import app.data.db.UserManager;
import backend.BackendServer;
import backend.Store;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before every test to reset shared state. It starts the local server, wipes stored
     * preferences so no tokens survive, logs the IM client out and removes any announcement left
     * by an earlier test.
     */
    @Before
    public void setUp() {
        LaunchSteps.useThisApplication();
        BackendServer.start();
        SPUtils.getInstance().clear();
        RongIMClient.getInstance().logout();
        Store.ANNOUNCEMENT.clear();
    }

    /**
     * setup() drives the activity through create, start and resume, so anything started on resume
     * has already been kicked off when this returns.
     */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /**
     * Returns how many requests the local server has seen for a path, counted over the whole run
     * rather than per test, or 0 if the path was never hit.
     */
    private static int hits(String path) {
        return Store.HITS.getOrDefault(path, 0);
    }

    @Test
    public void mainShowsFiveBarSlotsOverFourPagesStartingOnDiscover() {
        LaunchSteps.signIn("Ann", false);
        MainActivity activity = open(mainIntent());
        ActivityMainBinding binding = activity.mBinding;
        // The bar has one slot more than the pager has pages, so slot and page indices differ: the
        // screen opens on slot 3, which maps to page 2, the Discover page.
        assertEquals(5, binding.bottomBar.getChildCount());
        assertEquals(4, binding.contentPager.getAdapter().getCount());
        assertEquals(3, binding.bottomBar.getCurrentItemPosition());
        assertEquals(2, binding.contentPager.getCurrentItem());
        assertEquals("发现", binding.contentPager.getAdapter().getPageTitle(2));
        // Slot 4 selects the last page, 3. Slot 2 then leaves the pager on page 3, showing that
        // the middle slot maps to no page.
        binding.bottomBar.getItem(4).performClick();
        assertEquals(3, binding.contentPager.getCurrentItem());
        binding.bottomBar.getItem(2).performClick();
        assertEquals(3, binding.contentPager.getCurrentItem());
    }

    @Test
    public void eachResumeReloadsUserInfoImAnnouncementAndIntegralProgress() {
        Map<String, Object> user = LaunchSteps.signIn("Ann", false);
        // Baselines are taken before the activity is built, because counts from earlier tests are
        // still in Store.HITS; one launch must add exactly one to each.
        int notices = hits("api/setting/announcement/getAnnouncementLatest");
        int progress = hits("api/integral/daily/progress");
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        assertTrue(LaunchSteps.waitFor(() -> hits("api/integral/daily/progress") == progress + 1
                && hits("api/setting/announcement/getAnnouncementLatest") == notices + 1
                && UserManager.getInstance().findByToken(core.util.AccountCache.getToken()) != null, 10000));
        // After the first resume, the stored user for the current token is the signed-in one, and
        // the IM client is connected.
        assertEquals(user.get("userCode"), UserManager.getInstance().findByToken(core.util.AccountCache.getToken()).getUserCode());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());

        // A pause and resume must repeat both requests, taking each count to baseline plus two.
        main.pause().resume();
        assertTrue(LaunchSteps.waitFor(() -> hits("api/integral/daily/progress") == progress + 2
                && hits("api/setting/announcement/getAnnouncementLatest") == notices + 2, 10000));
    }

    @Test
    public void aFirstLoginUserGetsTheRewardDialogWhoseStartGoesToDiscover() {
        LaunchSteps.signIn("Ann", true);
        // true marks a first login. The extra 4 opens the pager on page 3 before the reward dialog
        // pops up.
        MainActivity activity = open(mainIntent().putExtra("key_system_web_skip", 4));
        assertEquals(3, activity.mBinding.contentPager.getCurrentItem());

        assertTrue(LaunchSteps.waitFor(() -> LaunchSteps.popup(activity, RegisterRewardDialog.class) != null, 10000));
        RegisterRewardDialog reward = LaunchSteps.popup(activity, RegisterRewardDialog.class);
        assertEquals("即可获得8.88", ((TextView) reward.findViewById(com.velradex.core.R.id.tv_content)).getText().toString());
        // The dialog's start button moves the pager to page 2, away from the page chosen by the
        // intent.
        reward.findViewById(R.id.btn_start).performClick();
        assertEquals(2, activity.mBinding.contentPager.getCurrentItem());
    }

    @Test
    public void aVisibleAnnouncementShowsTheNoticeDialogAndAHiddenOneDoesNot() {
        LaunchSteps.signIn("Ann", false);
        Store.ANNOUNCEMENT.put("title", "停服通知");
        Store.ANNOUNCEMENT.put("content", "今晚维护");
        // visible 0 marks the announcement hidden: the first screen still fetches it but must not
        // show a dialog.
        Store.ANNOUNCEMENT.put("visible", 0);
        int notices = hits("api/setting/announcement/getAnnouncementLatest");
        MainActivity hidden = open(mainIntent());
        assertTrue(LaunchSteps.waitFor(() -> hits("api/setting/announcement/getAnnouncementLatest") > notices, 10000));
        // A condition that is never true makes waitFor a plain 500 ms wait, giving a late dialog
        // time to appear before its absence is asserted.
        LaunchSteps.waitFor(() -> false, 500);
        assertEquals(null, LaunchSteps.popup(hidden, NoticeDialog.class));

        // With the same announcement set to visible 1, a second screen must show the notice dialog
        // with its title and content.
        Store.ANNOUNCEMENT.put("visible", 1);
        MainActivity shown = open(mainIntent());
        assertTrue(LaunchSteps.waitFor(() -> LaunchSteps.popup(shown, NoticeDialog.class) != null, 10000));
        NoticeDialog notice = LaunchSteps.popup(shown, NoticeDialog.class);
        assertEquals("停服通知", ((TextView) notice.findViewById(com.velradex.core.R.id.tv_title)).getText().toString());
        assertEquals("今晚维护", ((TextView) notice.findViewById(com.velradex.core.R.id.tv_content)).getText().toString());
    }

    @Test
    public void systemMessagesPutABadgeOnChatAndTheExtraChoosesThePageOnANewIntent() {
        LaunchSteps.signIn("Ann", false);
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        ActivityMainBinding binding = main.get().mBinding;

        // 150 unread system messages show as 99 on bar slot 0, so the badge is capped.
        ChatTopBean.SYSTEM_MESSAGES.setCount(150);
        EventBus.getDefault().post(ChatTopBean.SYSTEM_MESSAGES);
        assertEquals(99, binding.bottomBar.getItem(0).getUnreadCount());

        // newIntent on the running screen rereads the extra: 0 selects page 0, and an intent
        // without it selects page 1.
        main.newIntent(mainIntent().putExtra("key_system_web_skip", 0));
        assertEquals(0, binding.contentPager.getCurrentItem());
        main.newIntent(mainIntent());
        assertEquals(1, binding.contentPager.getCurrentItem());
    }

    @Test
    public void anUploadedVideoSwitchesToDiscoverAndPreviewsItsCoverForAWhile() {
        LaunchSteps.signIn("Ann", false);
        ActivityMainBinding binding = open(mainIntent().putExtra("key_system_web_skip", 0)).mBinding;
        assertEquals(0, binding.contentPager.getCurrentItem());
        // A 4 by 4 bitmap serves as the cover; the same instance must end up in the preview icon.
        Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // Posting the upload event switches from page 0 to page 2 at once. The preview becomes
        // visible within 3 s and hides itself again within a further 6 s.
        EventBus.getDefault().post(new VideoSuccessEvent(cover));
        assertEquals(2, binding.contentPager.getCurrentItem());
        assertTrue(LaunchSteps.waitFor(() -> binding.videoLayout.getVisibility() == View.VISIBLE, 3000));
        assertEquals(cover, ((BitmapDrawable) binding.videoIcon.getDrawable()).getBitmap());
        assertTrue(LaunchSteps.waitFor(() -> binding.videoLayout.getVisibility() == View.GONE, 6000));
    }

    @Test
    public void plusOpensThePublishDialogWhoseEntriesOpenTheirScreens() {
        LaunchSteps.signIn("Ann", false);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = open(mainIntent());
        Class<?>[] screens = {ReleaseDynamicActivity.class, PublishAppActivity.class, ReleaseRedPacketActivity.class};
        int[] buttons = {R.id.dynamic_button, R.id.app_button, R.id.red_packet_button};
        // Each round reopens the dialog, because tapping an entry dismisses it before starting
        // that entry's screen; screens and buttons are paired by index.
        for (int i = 0; i < buttons.length; i++) {
            activity.mBinding.addIcon.performClick();
            // A fixed 400 ms wait lets the dialog finish showing before it is looked up.
            LaunchSteps.waitFor(() -> false, 400);
            PublishDialog publish = LaunchSteps.popup(activity, PublishDialog.class);
            publish.findViewById(buttons[i]).performClick();
            Intent next = LaunchSteps.nextStarted(3000);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertFalse(publish.isShow());
        }

        activity.mBinding.addIcon.performClick();
        LaunchSteps.waitFor(() -> false, 400);
        // The video entry first asks for permissions with request code 104 and starts nothing. The
        // record screen opens only once LaunchSteps grants them.
        LaunchSteps.popup(activity, PublishDialog.class).findViewById(R.id.video_button).performClick();
        assertEquals(104, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(LaunchSteps.nextStarted(500));
        LaunchSteps.allowAskedPermissions(activity);
        assertEquals("com.fenvetro.video.ui.activity.VideoRecordActivity", LaunchSteps.nextStarted(3000).getComponent().getClassName());
    }

    /** The integral amount grew: the Me tab's balance reloads, though another tab shows. */
    @Test
    public void aGrownIntegralAmountReloadsTheBalanceOnTheMeTab() {
        Map<String, Object> user = LaunchSteps.signIn("Ann", false);
        // The user's obtainedAmount rises from 10 here to 12 before the resume; that growth is
        // what makes the Me tab reload its balance.
        user.put("obtainedAmount", 10);
        backend.UserRoutes.setBalance(user, "LKT", "12.5", "2");
        int progress = hits("api/integral/daily/progress");
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        assertTrue(LaunchSteps.waitFor(() -> hits("api/integral/daily/progress") == progress + 1, 10000));
        app.relation.ui.MineFragment mine = null;
        // Scans the attached fragments for the Me page. If none matches, mine stays null and the
        // next line throws.
        for (androidx.fragment.app.Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            mine = page instanceof app.relation.ui.MineFragment ? (app.relation.ui.MineFragment) page : mine;
        }
        TextView balance = mine.binding.tvMoney;

        user.put("obtainedAmount", 12);
        main.pause().resume();
        // The new text appears only after the reload triggered by the resume, so the assertion
        // polls for it.
        assertTrue(LaunchSteps.waitFor(() -> "¥ 14.5".contentEquals(balance.getText()), 10000));
    }

    /** App tiles of released system apps open their screens: ad video (6), feed ad (7), CPA task page (5). */
    @Test
    public void systemAppsOpenTheirScreens() {
        String[][] cases = {{"6", RewardVideoActivity.class.getName()},
                {"7", "com.fenvetro.city.ui.activity.AdNewActivity"}, {"5", "com.fenvetro.app.ui.CpaWorkActivity"}};
        // Each case builds a released system app from JSON with the given applicationType and
        // checks the class of the next started screen. Only type 5 is also checked for the url
        // passed as KEY_WEB_URL.
        for (String[] c : cases) {
            ApplicationNavigator.openApplication(GsonUtils.fromJson("{\"isSystemApp\":1,\"isReleased\":1,\"applicationType\":"
                    + c[0] + ",\"url\":\"http://127.0.0.1:1/cpa\"}", ApplicationBean.class));
            Intent next = LaunchSteps.nextStarted(3000);
            assertEquals(c[1], next.getComponent().getClassName());
            if ("5".equals(c[0])) {
                assertEquals("http://127.0.0.1:1/cpa", next.getStringExtra("KEY_WEB_URL"));
            }
        }
    }
}
