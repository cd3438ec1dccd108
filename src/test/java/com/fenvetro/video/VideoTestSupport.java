/*
 * Static helpers shared by the video tests. signIn resets the backend's chat and video routes and
 * registers one fixed user, ME with the id ME_ID and a fixed token, both on the server and in the
 * local user database. waitFor is the polling loop that the other waits build on. texts, findText
 * and rowWithText walk view trees for visible TextViews, while popup, host and nextStarted reach
 * screens that Robolectric does not return directly. openVideoDetail chains these steps: route,
 * waitStarted, build the activity, then wait for the title.
 */
package com.fenvetro.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.db.UserManager;
import backend.BackendServer;
import backend.ChatRoutes;
import backend.VideoRoutes;
import com.fenvetro.provider.db.entity.UserBean;
import core.util.AccountCache;

/** Shared steps of the video-area tests: a signed-in user, waiting, the texts a user sees. */
public final class VideoTestSupport {

    /**
     * ME is the userCode and ME_ID the numeric id of the test user, and signIn writes both into
     * the backend user and the local UserBean.
     */
    public static final String ME = "v-me";
    public static final int ME_ID = 7001;

    private VideoTestSupport() {
    }

    public static void signIn() {
        BackendServer.start();
        pointRouterAtThisApp();
        // The routes are reset on every call, so users and videos from an earlier test do not
        // carry over, and only ME is added back.
        ChatRoutes.reset();
        VideoRoutes.reset();
        ChatRoutes.addUser(ME, "Me", "13900000001", "tok-video").put("id", ME_ID);
        AccountCache.setToken("tok-video");
        VideoRoutes.userRoutes(ME);
        // The local row is inserted only when none has this token, so repeated calls across tests
        // add no duplicates.
        if (UserManager.getInstance().findByToken("tok-video") == null) {
            UserBean me = new UserBean();
            me.setToken("tok-video");
            me.setId((long) ME_ID);
            me.setUserCode(ME);
            me.setNickname("Me");
            UserManager.getInstance().insert(me);
        }
    }

    /**
     * ARouter is initialised once per JVM and keeps the first test's Application; routes opened
     * without a context (navigation()) must start on this test's Application to be seen.
     */
    public static void pointRouterAtThisApp() {
        com.DalteRo.citybei.ui.LaunchSteps.useThisApplication();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for about 10 seconds of wall-clock time. Each miss idles the main looper so posted
        // callbacks run, then sleeps 20 ms so background threads can deliver. On timeout the error
        // lists the requests the server received and the latest toast. A last idle after success
        // runs any work that the satisfying callback posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the server got " + VideoRoutes.REQUESTS
                        + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects texts depth first in child order. Visibility is checked on each view alone, so a
     * visible TextView inside a hidden parent is still listed.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens a video's detail the way the app does (its route with "id") and waits for it to show. */
    public static com.fenvetro.video.ui.activity.SingleVideoPlayActivity openVideoDetail(java.util.Map<String, Object> video) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video_module/activity_video_detail")
                .withString("id", String.valueOf(video.get("id"))).navigation(RuntimeEnvironment.getApplication());
        Intent started = waitStarted();
        com.fenvetro.video.ui.activity.SingleVideoPlayActivity activity = org.robolectric.Robolectric
                .buildActivity(com.fenvetro.video.ui.activity.SingleVideoPlayActivity.class, started).setup().get();
        // Both the inflated item and a title equal to this video's title are required, so a detail
        // still showing another video does not pass.
        waitFor(() -> activity.findViewById(com.fenvetro.video.R.id.view_video_item) != null
                && item(activity).titleText.getText().toString().equals(video.get("title")));
        return activity;
    }

    /** The controls over the playing video. */
    public static com.fenvetro.video.databinding.LayoutVideoViewBinding item(android.app.Activity activity) {
        return com.fenvetro.video.databinding.LayoutVideoViewBinding.bind(activity.findViewById(com.fenvetro.video.R.id.view_video_item));
    }

    /** Waits for the next started activity (routes may pass interceptors off the main thread). */
    public static Intent waitStarted() {
        Intent[] found = new Intent[1];
        // The one-element array keeps the intent that the lambda consumed, since nextStarted
        // removes it from the queue and it cannot be read again.
        waitFor(() -> (found[0] = nextStarted()) != null);
        return found[0];
    }

    /** The popup of this type shown on the activity (XPopup adds popups to the decor view). */
    public static <T extends View> T popup(android.app.Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Scans from the last child down, so the popup of this type that was added most recently
        // wins.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** Taps the shown text view with exactly this text under root. */
    public static void clickText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no text " + text);
        }
        found.performClick();
    }

    private static View findText(View view, String text) {
        // Returns the first visible match in depth-first child order; as in collect, hidden
        // ancestors are not checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hosts a fragment in a plain activity, as the profile pages do. */
    public static androidx.appcompat.app.AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment to the content view at once, and the idle then runs
        // anything its lifecycle posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** The row of a list that shows this text, or null. */
    public static View rowWithText(ViewGroup list, String text) {
        View row = shownRowWithText(list, text);
        // A row that is already laid out is returned at once; a list that is not a RecyclerView
        // cannot produce more rows, so its result stands, including null.
        if (row != null || !(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            return row;
        }
        androidx.recyclerview.widget.RecyclerView recycler = (androidx.recyclerview.widget.RecyclerView) list;
        int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
        // Scrolls to each adapter position in turn, then measures and lays the list out again at
        // its current size, which creates the row for that position. This stops at the first
        // match, and a list without an adapter counts as empty.
        for (int i = 0; i < count && row == null; i++) {
            recycler.scrollToPosition(i);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            row = shownRowWithText(list, text);
        }
        return row;
    }

    private static View shownRowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when any visible text in its subtree equals the text exactly.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling first lets posted activity starts happen. getNextStartedActivity then returns the
        // oldest unread intent, or null when there is none.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }
}
