/*
 * Drives the red-packet home fragment end to end under Robolectric. CityTestSupport sets up a
 * signed-in user, a faked location fix, a seeded lucky prize and the ad setup. The fragment is
 * looked up by its ARouter path and attached to a bare FragmentActivity, and the lucky animation
 * is tapped once it has a drawable. After the reward video, the started intent must target
 * LuckyDetailActivity. That page is built from the intent and must show the prize amount and the
 * nickname, and the backend wallet must hold the same amount.
 */
package app.redpacket.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.city.R;
import com.fenvetro.city.ui.activity.LuckyDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.city.CityTestSupport;
import app.city.ShadowAMapLocationClient;
import backend.CityRoutes;

/**
 * The shadow replaces the AMap location client, so the fix set through
 * ShadowAMapLocationClient.set is what the fragment receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class RedPacketHomeLuckyTest {

    @BeforeClass
    public static void ad() {
        // Runs once before all tests of the class, so the reward-video ad configuration exists
        // before any fragment asks for it.
        CityTestSupport.rewardVideoAd();
    }

    /** The lucky packet pops up on the map; after the reward video the prize page shows the prize drawn. */
    @Test
    public void luckyDrawPlaysTheVideoThenShowsThePrize() {
        String userId = CityTestSupport.signIn("Mia");
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        // The prize amount seeded here, 8.88, is what the detail page text and the wallet entry
        // are checked against at the end.
        CityTestSupport.luckyPrize("1", "8.88");
        CityTestSupport.awaitAdInit();

        Fragment home = (Fragment) ARouter.getInstance().build("/city_module/fragment_red_packet_home").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the polling
        // below starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // the first animation plays, then the second one takes the taps
        CityTestSupport.await(() -> {
            // Each poll moves the main looper's clock by 50 ms so the animations and posted steps
            // can progress; the tap is only useful once animal2 is an SVGAImageView with a loaded
            // drawable.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return activity.findViewById(R.id.animal2) != null
                    && ((com.opensource.svgaplayer.SVGAImageView) activity.findViewById(R.id.animal2)).getDrawable() != null;
        });
        View lucky = activity.findViewById(R.id.animal2);
        // The decor view is laid out first so the lucky view has real bounds for the tap to hit.
        CityTestSupport.layout(activity.getWindow().getDecorView());
        CityTestSupport.tap(lucky, 0);
        CityTestSupport.watchRewardVideo();

        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns it.
        CityTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LuckyDetailActivity.class.getName(), detail.getComponent().getClassName());
        LuckyDetailActivity page = Robolectric.buildActivity(LuckyDetailActivity.class, detail).setup().get();
        TextView amount = page.findViewById(R.id.tv_amount);
        // The amount is filled in asynchronously, so the text is polled until it reads the amount
        // followed by the yuan sign.
        CityTestSupport.await(() -> "8.88元".contentEquals(amount.getText()));
        assertEquals("Mia", ((TextView) page.findViewById(R.id.tv_nick_name)).getText().toString());
        // The wallet's LKQ entry must equal the drawn prize, compared with a 1e-9 tolerance
        // because it is a double.
        assertEquals(8.88, CityRoutes.wallet(userId).get("LKQ"), 1e-9);
    }
}
