/*
 * Walks the app's start screen by screen inside Robolectric. It signs a user in through
 * LaunchSteps and sets the shadow location client to the START_PLACE fix. It then builds the
 * launcher activity and, for each next intent the app itself starts, builds that screen, prints
 * its visible texts and grants any permission it asked for. The walk stops at MainActivity, where
 * four bottom-bar slots are tapped and their pages printed. It also stops after MAX_SCREENS
 * screens, or when no next start arrives; ending anywhere but MainActivity fails the run.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DalteRo.citybei.ui.LaunchSteps;
import com.DalteRo.citybei.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.city.ShadowAMapLocationClient;
import backend.BackendServer;

/**
 * Starts the app as Android would from the launcher, with the backend stand-in running, a user who
 * signed in on an earlier run and the device's location fix (the place in START_PLACE), lets the app's
 * own navigation run and prints each screen reached.
 * Run by StartApp; not a test (no Test in its name, so surefire skips it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class StartRun {

    /**
     * Caps the loop, so a chain of screens that keep starting each other ends after ten.
     */
    private static final int MAX_SCREENS = 10;

    /** The server is up before Robolectric creates the Application, whose ad init asks it for the ad app. */
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void run() throws Exception {
        // start() is called here for its return value, whose base URL is printed.
        BackendServer server = BackendServer.start();
        System.out.println("backend stand-in at " + server.baseUrl());
        Map<String, Object> user = LaunchSteps.signIn("城贝用户", false);
        System.out.println("signed-in user " + user.get("userCode") + " (token and IM token stored)");
        // The device's place, "latitude,longitude,adcode,district" (setting START_PLACE): the location client reports it.
        String[] place = System.getenv().getOrDefault("START_PLACE", "30.25,120.16,330106,西湖区").split(",");
        // Fields 0 and 1 are parsed as latitude and longitude and field 2 is passed as the adcode;
        // with the default, that gives 30.25, 120.16, "330106", with district "西湖区". A value with
        // fewer than four fields throws an index error.
        ShadowAMapLocationClient.set(Double.parseDouble(place[0]), Double.parseDouble(place[1]), place[2]);
        ShadowAMapLocationClient.location.setDistrict(place[3]);
        System.out.println("device location " + String.join(",", place));

        Intent intent = LaunchSteps.launcherIntent();
        ActivityController<? extends Activity> previous = null;
        Activity current = null;
        // Ends after MAX_SCREENS iterations, or as soon as nextStarted yields null.
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            // The class is taken from the intent's component name, so each intent followed must be
            // explicit.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the new screen through create, start and resume before the old one is
            // touched.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // The earlier screen is paused and stopped only after the new one is up, and destroyed
            // only if it is finishing, so a screen still on the back stack stays alive.
            if (previous != null && !previous.get().isDestroyed()) {
                previous.pause().stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            current = controller.get();
            // The condition is never true, so this simply lets the screen's pending work run for
            // 300 ms before printing.
            LaunchSteps.waitFor(() -> false, 300);
            printScreen(current);
            allowAskedPermissions(current);
            // MainActivity ends the walk; its pages are printed instead of following a next
            // intent.
            if (current instanceof MainActivity) {
                printPages((MainActivity) current);
                break;
            }
            previous = controller;
            // A null result means no further screen was started within 15000 ms, which ends the
            // loop.
            intent = LaunchSteps.nextStarted(15000);
        }
        // Reached when the cap ran out, or no next screen came, before MainActivity was shown.
        if (!(current instanceof MainActivity)) {
            throw new AssertionError("the start did not reach MainActivity; last screen: "
                    + (current == null ? "none" : current.getClass().getName()));
        }
    }

    /** The user taps "allow" on the system permission prompt the screen raised, if any. */
    private static void allowAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Null means the screen asked for no permission, so there is nothing to allow.
        if (asked == null) {
            return;
        }
        System.out.println("   asks permissions " + Arrays.toString(asked.requestedPermissions) + ": the user allows");
        LaunchSteps.allowAskedPermissions(activity);
    }

    private static void printScreen(Activity activity) {
        System.out.println();
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
    }

    private static void printPages(MainActivity main) {
        // The cast expects the pager to use a FragmentPagerAdapter.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) main.mBinding.contentPager.getAdapter();
        System.out.println("   bar slots: " + main.mBinding.bottomBar.getChildCount() + ", pages: " + pages.getCount()
                + ", shown page: " + pages.getPageTitle(main.mBinding.contentPager.getCurrentItem()));
        // Slot 2 of the bottom bar is not tapped.
        int[] slots = {0, 1, 3, 4};
        for (int slot : slots) {
            main.mBinding.bottomBar.getItem(slot).performClick();
            // Gives each tapped page 1000 ms to switch and fill in before it is read.
            LaunchSteps.waitFor(() -> false, 1000);
            int page = main.mBinding.contentPager.getCurrentItem();
            Fragment fragment = pages.getItem(page);
            System.out.println("   page " + page + " " + pages.getPageTitle(page) + " (" + fragment.getClass().getName() + "): "
                    + (fragment.getView() == null ? "[]" : texts(fragment.getView())));
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks depth-first in child order; an invisible view skips its whole subtree, and empty texts
     * are left out.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
