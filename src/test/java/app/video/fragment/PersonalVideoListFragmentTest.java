/*
 * Exercises the personal video lists and their players. The open helper builds a list fragment by
 * ARouter path with the user code argument, hosts it, and polls until its adapter holds data;
 * tapRow clicks a bound row. Each test seeds videos in VideoRoutes and checks one behaviour. A tap
 * starts the matching player on the tapped video. Deleting through the row's icon and the confirm
 * text removes the video from both the adapter and the backend map. The liked list shows only
 * videos recorded in PRAISES. The player appends the next page when the user pages on at its end.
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
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.video.R;
import com.fenvetro.video.ui.activity.PersonalLikePlayActivity;
import com.fenvetro.video.ui.activity.PersonalVideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class PersonalVideoListFragmentTest {

    @Before
    public void setUp() {
        // Every test starts signed in as ME, and a second user v-pub exists to own videos that ME
        // did not publish.
        signIn();
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
    }

    private static RecyclerView open(String route, String userCode) {
        // Both list routes receive the user code as the key_data_user_code argument.
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).withString("key_data_user_code", userCode).navigation();
        host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_view);
        // Callers must seed at least one matching video, because the helper waits until the
        // adapter holds data.
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // row must already be laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void myVideosOpenTheirPlayerAndCanBeDeleted() {
        VideoRoutes.addVideo(ME, "第一条", "http://127.0.0.1:9/a.mp4");
        // Videos are added oldest first and row 0 is expected to hold the newest, which is why the
        // player opened from row 0 must show the second video's title.
        Map<String, Object> newest = VideoRoutes.addVideo(ME, "第二条", "http://127.0.0.1:9/b.mp4");
        RecyclerView list = open("/video_module/fragment_personal_video_list", ME);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(2, adapter.getData().size());

        tapRow(list, 0);
        Intent play = waitStarted();
        assertEquals(PersonalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(ME, play.getStringExtra("key_data_user_code"));
        // Robolectric only records the start, so the intent is built into a real activity here to
        // check what it plays.
        Activity player = Robolectric.buildActivity(PersonalVideoPlayActivity.class, play).setup().get();
        waitFor(() -> player.findViewById(R.id.view_video_item) != null
                && "第二条".equals(item(player).titleText.getText().toString()));

        // The delete icon sits inside row 0's item view; its confirmation is answered below by
        // clicking the 删除 text in the host window.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_video).performClick();
        AppCompatActivity host = (AppCompatActivity) list.getContext();
        waitFor(() -> true);
        clickText(host.getWindow().getDecorView(), "删除");
        waitFor(() -> adapter.getData().size() == 1);
        // The deleted video's id must also be gone from the backend map, not only from the
        // adapter.
        assertFalse(VideoRoutes.VIDEOS.containsKey(newest.get("id")));
    }

    @Test
    public void likedVideosListAndPlayTheVideosTheUserLiked() {
        Map<String, Object> liked = VideoRoutes.addVideo("v-pub", "喜欢的", "http://127.0.0.1:9/l.mp4");
        VideoRoutes.addVideo("v-pub", "没点赞", "http://127.0.0.1:9/n.mp4");
        // A like is stored as a "0:"-prefixed id in ME's praise set; computeIfAbsent creates a
        // concurrent set the first time ME likes anything.
        VideoRoutes.PRAISES.computeIfAbsent(ME, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add("0:" + liked.get("id"));
        RecyclerView list = open("/video_module/fragment_personal_like_list", ME);
        // Only the praised video is listed, although v-pub published two.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        tapRow(list, 0);
        Intent play = waitStarted();
        assertEquals(PersonalLikePlayActivity.class.getName(), play.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(PersonalLikePlayActivity.class, play).setup().get();
        waitFor(() -> player.findViewById(R.id.view_video_item) != null
                && "喜欢的".equals(item(player).titleText.getText().toString()));
    }

    /** Paging on near the end of the player adds the next page after the shown videos and keeps the place. */
    @Test
    public void loadingMoreInThePlayerAppendsTheNextPage() {
        // Twenty-two videos are seeded; the player first holds 20 and paging on is expected to
        // bring it to 22, that is, 2 more.
        for (int i = 1; i <= 22; i++) {
            VideoRoutes.addVideo(ME, "视频" + i, "http://127.0.0.1:9/" + i + ".mp4");
        }
        // Opens the player at position 19 of a first page of 20, its last item, where paging on
        // leads to the load of more.
        PersonalVideoPlayActivity.startPersonalVideoPlay(19, 20, ME);
        Activity player = Robolectric.buildActivity(PersonalVideoPlayActivity.class, waitStarted()).setup().get();
        ViewPager2 pager = player.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getItemCount() == 20 && pager.getCurrentItem() == 19);

        // An empty fake drag takes the pager through a drag and back onto the last item;
        // afterwards the two new items must be appended while the current item stays 19.
        pager.beginFakeDrag();
        pager.endFakeDrag();
        waitFor(() -> pager.getAdapter().getItemCount() == 22);
        assertEquals(19, pager.getCurrentItem());
    }
}
