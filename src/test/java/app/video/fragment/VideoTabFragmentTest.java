/*
 * Hosts the video tab fragment with PondLocationShadow and granted location permissions, then
 * checks that the pond's district video plays first. The test then switches to the follow tab by
 * its label. That tab must list exactly one video, the one from the user ME follows, and tapping
 * it must start FollowPersonalPlayActivity.
 */
package app.video.fragment;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.clickText;
import static com.fenvetro.video.VideoTestSupport.host;
import static com.fenvetro.video.VideoTestSupport.item;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.video.R;
import com.fenvetro.video.ui.activity.FollowPersonalPlayActivity;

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
public class VideoTabFragmentTest {

    @Test
    public void homeFeedOpensOnThePondAndTheFollowTabListsFollowedUsersVideos() {
        signIn();
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
        ChatRoutes.addUser("v-star", "Star", "13900000005", null);
        // Only this video carries the district code PondLocationShadow reports; the followed
        // user's video has no adcode and is reached through the follow set up below.
        VideoRoutes.addVideo("v-pub", "池塘里的", "http://127.0.0.1:9/p.mp4").put("adcode", "330100");
        VideoRoutes.addVideo("v-star", "关注的人的", "http://127.0.0.1:9/s.mp4");
        VideoRoutes.follow(ME, "v-star");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationPermissions.PERMISSIONS);

        AppCompatActivity activity = host(new VideoTabFragment());
        waitFor(() -> activity.findViewById(R.id.view_video_item) != null
                && "池塘里的".equals(item(activity).titleText.getText().toString()));

        // The follow tab is found by its visible text rather than by an id.
        clickText(activity.getWindow().getDecorView(), "关注");
        RecyclerView videos = activity.findViewById(R.id.video_recycler_view);
        // The list is awaited twice: first for its data, then for row 0 to be bound, since
        // findViewHolderForAdapterPosition returns null until that row is laid out.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().size() == 1);
        waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = waitStarted();
        assertEquals(FollowPersonalPlayActivity.class.getName(), play.getComponent().getClassName());
    }
}
