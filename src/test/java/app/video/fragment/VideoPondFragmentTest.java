/*
 * Hosts the pond fragment with PondLocationShadow, whose district code matches nine of the ten
 * seeded videos. It checks that the recommend request carried that code, that the first local
 * video plays, and that the daily task progress was read once. Playback is then driven by idling
 * the main looper one virtual second at a time and turning the pager page by page, until the
 * daily-task completion dialog appears. Finally it waits for exactly one settle request and for
 * the watch counter to reach its target.
 */
package app.video.fragment;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.host;
import static com.fenvetro.video.VideoTestSupport.item;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvetro.video.R;
import com.fenvetro.video.ui.dialog.TodayWorkCompleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import app.video.config.LocationPermissions;
import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PondLocationShadow.class)
public class VideoPondFragmentTest {

    @Test
    public void pondPlaysTheAreasVideosAndReadsTheDailyWatchTask() throws InterruptedException {
        signIn();
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
        VideoRoutes.addVideo("v-pub", "本地视频", "http://127.0.0.1:9/here.mp4").put("adcode", "330100");
        VideoRoutes.addVideo("v-pub", "外地视频", "http://127.0.0.1:9/far.mp4").put("adcode", "110100");
        for (int i = 1; i <= 8; i++) {
            VideoRoutes.addVideo("v-pub", "本地视频" + i, "http://127.0.0.1:9/here" + i + ".mp4").put("adcode", "330100");
        }
        // The user starts one unit short of the day's target, so a single earned unit reaches it.
        VideoRoutes.WATCHED.put(ME, VideoRoutes.DAY_TARGET - 1);
        // Location permissions are granted beforehand so the fragment can locate without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationPermissions.PERMISSIONS);

        AppCompatActivity activity = host(new VideoPondFragment());
        waitFor(() -> activity.findViewById(R.id.view_video_item) != null
                && "本地视频".equals(item(activity).titleText.getText().toString()));
        // 330100 is PondLocationShadow's default adCode, and it must appear on the first recommend
        // request.
        assertEquals("330100", VideoRoutes.sent("api/service/biz-pond/recommend").get(0).get("adcode"));

        // the daily watch task's progress is read for the ring
        assertEquals(1, VideoRoutes.sent("api/service/userTask/getTodayProgress").size());

        // 100 s of videos watched to their end add one unit: the day's target is reached, settled
        // and congratulated (a replay of a finished video does not count, so the user swipes on)
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // At most 9 page turns of up to 16 virtual seconds each, 144 s in all; both loops stop as
        // soon as the dialog shows, and setCurrentItem without smooth scroll jumps straight to the
        // next video.
        for (int page = 1; page <= 9 && popup(activity, TodayWorkCompleteDialog.class) == null; page++) {
            for (int s = 0; s < 16 && popup(activity, TodayWorkCompleteDialog.class) == null; s++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // The short real sleep lets work on other threads progress between the virtual
                // seconds.
                Thread.sleep(10);
            }
            pager.setCurrentItem(page, false);
        }
        assertNotNull(popup(activity, TodayWorkCompleteDialog.class));
        // Settle must be sent exactly once, and WATCHED must reach DAY_TARGET, one more than its
        // seeded value.
        waitFor(() -> VideoRoutes.sent("api/service/userActivity/settle").size() == 1
                && VideoRoutes.WATCHED.get(ME) == VideoRoutes.DAY_TARGET);
    }
}
