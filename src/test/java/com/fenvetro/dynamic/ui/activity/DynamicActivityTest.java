/*
 * Tests the dynamics screen and a video dynamic's detail against in-process backends. Each test
 * seeds users and posts through the route helpers, navigates with the router, and builds the
 * activity from the intent that was started. The first test finds each tab page's list by walking
 * the decor view for RecyclerViews using the dynamics adapter, then picks a list by its exact
 * sequence of post titles. It opens a detail from the city list and checks the follow tab's
 * request. The second test opens a video detail and waits for its title, comment count and show
 * counter.
 */
package com.fenvetro.dynamic.ui.activity;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.clickText;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.dynamic.bean.DynamicBean;

import app.dynamic.adapter.CityFollowDynamicAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

    /** The data of each dynamics list (one per tab page), found by the adapter the pages use. */
    private static List<CityFollowDynamicAdapter> lists(View root) {
        List<CityFollowDynamicAdapter> out = new ArrayList<>();
        // Depth-first walk: after taking a RecyclerView's adapter, the walk still descends into it
        // as a ViewGroup, so nested lists follow their parent in the result.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof CityFollowDynamicAdapter) {
            out.add((CityFollowDynamicAdapter) ((RecyclerView) root).getAdapter());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first list whose titles equal the given ones, or null while none match; callers
     * poll it until the page has loaded.
     */
    private static CityFollowDynamicAdapter withTitles(View root, List<String> titles) {
        for (CityFollowDynamicAdapter adapter : lists(root)) {
            // List.equals compares element by element, so a list showing the same titles in
            // another order or with an extra post does not match.
            if (titles(adapter).equals(titles)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Titles come from the adapter's data rather than from views, so rows not yet bound on screen
     * still count.
     */
    private static List<String> titles(CityFollowDynamicAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (DynamicBean bean : adapter.getData()) {
            out.add(bean.getTitle());
        }
        return out;
    }

    @Test
    public void cityTabListsPostsThatOpenTheirDetailAndFollowTabOnlyFollowed() {
        signIn();
        ChatRoutes.addUser("d-pub", "Ann", "13900000003", null);
        ChatRoutes.addUser("d-other", "Bob", "13900000004", null);
        Map<String, Object> followed = VideoRoutes.addDynamic("d-pub", "关注的人发的", "内容一", Collections.singletonList("http://127.0.0.1:9/a.jpg"));
        VideoRoutes.addDynamic("d-other", "路人发的", "内容二", Collections.singletonList("http://127.0.0.1:9/b.jpg"));
        VideoRoutes.follow(ME, "d-pub");

        ARouter.getInstance().build("/dynamic_module/activity_dynamic").navigation(RuntimeEnvironment.getApplication());
        Intent started = waitStarted();
        DynamicActivity activity = Robolectric.buildActivity(DynamicActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // 同城 (type 1) lists every post, newest first; 关注 (type 3) only the followed user's
        waitFor(() -> withTitles(root, Arrays.asList("路人发的", "关注的人发的")) != null);
        CityFollowDynamicAdapter city = withTitles(root, Arrays.asList("路人发的", "关注的人发的"));
        // Position 1 is the followed user's post in that order; the listener is called directly,
        // with the root standing in as the clicked view.
        city.getOnItemClickListener().onItemClick(city, root, 1);
        Intent detail = waitStarted();
        assertEquals(DynamicPhotoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the post id as a string extra, so the stored id is compared through
        // String.valueOf.
        assertEquals(String.valueOf(followed.get("id")), detail.getStringExtra("id"));

        // Switches to the follow tab, whose list must then hold only the followed user's post.
        clickText(root, "关注");
        waitFor(() -> withTitles(root, Collections.singletonList("关注的人发的")) != null);
        // The recorded request's path ends in type 3, confirming which list endpoint fed the
        // follow tab.
        assertEquals("api/service/news/v2/show/list/3", VideoRoutes.sent("api/service/news/v2/show/list/3").get(0).get("_path"));

    }

    /** A video dynamic opens its video detail, which plays the post's clip under its title and
     * comment count, and counts the post's show as it plays. */
    @Test
    public void aVideoDynamicOpensItsVideo() {
        signIn();
        ChatRoutes.addUser("d-pub", "Ann", "13900000003", null);
        Map<String, Object> post = VideoRoutes.addDynamic("d-pub", "我的视频动态", "内容", Collections.singletonList("http://127.0.0.1:9/clip.mp4"));
        // The post is switched to resourceType 0, the video kind in this test, while its only
        // resource is the clip.
        post.put("resourceType", 0);
        // One comment is added, so the detail's comment count must read 1.
        VideoRoutes.addComment("d-pub", "1", String.valueOf(post.get("id")), "好看");

        ARouter.getInstance().build("/video_module/activity_dynamic_video_detail")
                .withString("id", String.valueOf(post.get("id"))).navigation(RuntimeEnvironment.getApplication());
        // The video detail activity lives in another module and is referenced by its full name; it
        // is built from the intent the router started.
        com.fenvetro.video.ui.activity.DynamicVideoDetailPlayActivity activity = Robolectric.buildActivity(
                com.fenvetro.video.ui.activity.DynamicVideoDetailPlayActivity.class, waitStarted()).setup().get();
        waitFor(() -> activity.findViewById(com.fenvetro.video.R.id.view_video_item) != null
                && "我的视频动态".contentEquals(com.fenvetro.video.VideoTestSupport.item(activity).titleText.getText()));
        assertEquals("1", com.fenvetro.video.VideoTestSupport.item(activity).commentCountText.getText().toString());
        // Six seconds of main-looper time let playback run; the wait then polls until the backend
        // has stored exposureCount on the post.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> post.get("exposureCount") != null);
    }
}
