/*
 * Exercises the single-video detail screen through the shared openVideoDetail and item helpers
 * against the backend routes. One test walks the item's like, unlike, follow, share and avatar
 * actions, checking both the view's text and what the server side recorded. The other checks that
 * a video carrying an extension link shows its link card and opens a web page with that link.
 */
package com.fenvetro.video.ui.activity;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.item;
import static com.fenvetro.video.VideoTestSupport.openVideoDetail;
import static com.fenvetro.video.VideoTestSupport.nextStarted;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.video.R;
import com.fenvetro.video.databinding.LayoutVideoViewBinding;
import com.fenvetro.video.weiget.video.VideoItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class SingleVideoPlayActivityTest {

    /**
     * Set by open so each test can reach the screen behind the returned binding.
     */
    private SingleVideoPlayActivity activity;

    @Before
    public void setUp() {
        signIn();
        // Every video in these tests is published by this user, which gives the follow and avatar
        // steps someone to point at.
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
    }

    /**
     * Returns the binding of the screen's video item, which holds every view the tests click or
     * read.
     */
    private LayoutVideoViewBinding open(Map<String, Object> video) {
        activity = openVideoDetail(video);
        return item(activity);
    }

    @Test
    public void detailPlaysTheVideoAndItsLikeFollowShareAndPublisherWork() {
        Map<String, Object> video = VideoRoutes.addVideo("v-pub", "海边日落", "http://127.0.0.1:9/v1.mp4");
        LayoutVideoViewBinding item = open(video);
        assertEquals("海边日落", item.titleText.getText().toString());
        assertEquals("分享", item.shareCountText.getText().toString());

        // like fails once on the server; a later like still goes through
        VideoRoutes.failNext("api/service/social-praise/save");
        item.likeImage.performClick();
        waitFor(() -> "服务器繁忙".equals(com.fenvetro.user.UserSession.lastToast()));
        // The failed like leaves the count at its starting value.
        assertEquals("0", item.hotCountText.getText().toString());
        item.likeImage.performClick();
        waitFor(() -> "1".equals(item.hotCountText.getText().toString()));
        // Index 1 is the second like request, the one that succeeded, because the failed first
        // request was recorded as well.
        assertEquals(String.valueOf(video.get("id")), VideoRoutes.sent("api/service/social-praise/save").get(1).get("sourceId"));
        item.likeImage.performClick();
        waitFor(() -> "0".equals(item.hotCountText.getText().toString()));
        // A third click on a liked video unlikes it through a separate route and brings the count
        // back down.
        assertEquals(1, VideoRoutes.sent("api/service/social-praise/deleted").size());

        item.followView.performClick();
        waitFor(() -> item.followView.getVisibility() == View.GONE);
        assertTrue(ChatRoutes.isFollowing(ME, "v-pub"));

        item.shareLayout.performClick();
        waitFor(() -> "1".equals(item.shareCountText.getText().toString()));
        // The share is counted on the server's own video map, which is the same object that was
        // handed to open.
        assertEquals(1, video.get("forwardCount"));

        while (nextStarted() != null) {
            // drop the invite page the share opened
        }
        item.avatarImage.performClick();
        // With the queue emptied above, the next started activity is the publisher's home page.
        Intent home = nextStarted();
        assertEquals("v-pub", home.getStringExtra("id"));
        assertTrue(home.getComponent().getClassName().contains("OtherPersonHome"));
    }

    @Test
    public void adVideoShowsItsLinkCardWhichOpensTheLink() {
        Map<String, Object> video = VideoRoutes.addVideo("v-pub", "广告", "http://127.0.0.1:9/v2.mp4");
        // A link and an application id of "0" give the video the fields that make the screen show
        // its link card.
        video.put("extensionHref", "http://127.0.0.1:9/shop.html");
        video.put("applicationId", "0");
        LayoutVideoViewBinding item = open(video);
        waitFor(() -> "点击查看链接详情".equals(item.adName.getText().toString()));
        item.adButton.performClick();
        Intent web = waitStarted();
        assertEquals("http://127.0.0.1:9/shop.html", web.getStringExtra("KEY_WEB_URL"));
    }
}
