package app.video.fragment;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.host;
import static com.fenvetro.video.VideoTestSupport.item;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import app.video.config.LocationPermissions;
import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PondLocationShadow.class)
public class VideoPondFragmentTest {

    @Test
    public void pondPlaysTheAreasVideosAndReadsTheDailyWatchTask() {
        signIn();
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
        VideoRoutes.addVideo("v-pub", "本地视频", "http://127.0.0.1:9/here.mp4").put("adcode", "330100");
        VideoRoutes.addVideo("v-pub", "外地视频", "http://127.0.0.1:9/far.mp4").put("adcode", "110100");
        VideoRoutes.WATCHED.put(ME, VideoRoutes.DAY_TARGET - 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationPermissions.PERMISSIONS);

        AppCompatActivity activity = host(new VideoPondFragment());
        waitFor(() -> activity.findViewById(R.id.view_video_item) != null
                && "本地视频".equals(item(activity).titleText.getText().toString()));
        assertEquals("330100", VideoRoutes.sent("api/service/biz-pond/recommend").get(0).get("adcode"));

        // the daily watch task's progress is read for the ring
        assertEquals(1, VideoRoutes.sent("api/service/userTask/getTodayProgress").size());
    }
}
