/*
 * Checks the three interaction lists, each fed by ChatRoutes.interact records from u2 to the
 * signed-in user. Each test seeds records and builds the list activity. It waits for the row text
 * after layout, then taps the row or the avatar and inspects the intent the app fires. The tests
 * pair the first interact argument with a list: 2 for likes, 3 for @me and 4 for comments. They
 * pair the fifth argument with the detail screen a tap opens: 1 for a single video, 2 for a moment
 * video and 5 for a photo moment.
 */
package com.fenvetro.chat.ui.activity;

import static com.fenvetro.chat.ChatTestSupport.ME;
import static com.fenvetro.chat.ChatTestSupport.clickRow;
import static com.fenvetro.chat.ChatTestSupport.layout;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static com.fenvetro.chat.ChatTestSupport.texts;
import static com.fenvetro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.chat.R;
import com.fenvetro.dynamic.ui.activity.DynamicPhotoDetailActivity;
import com.fenvetro.user.ui.activity.OtherPersonHomeActivity;
import com.fenvetro.video.ui.activity.DynamicVideoDetailPlayActivity;
import com.fenvetro.video.ui.activity.SingleVideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ChatRoutes;

/** The likes, @me and comments lists of the chat tab's top row. */
@RunWith(RobolectricTestRunner.class)
public class TopMessagesTest {

    @Before
    public void setUp() {
        signIn();
        // Every test needs u2 to exist, so that its nickname can appear in rows and its id in
        // intent extras.
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
    }

    @Test
    public void likesListShowsWhoLikedAndOpensTheLikedVideo() {
        ChatRoutes.interact(2, "u2", ME, 71, 1, "我的旅行视频");
        // A record with first argument 3, the kind the @me test uses; its text must not leak into
        // the likes list.
        ChatRoutes.interact(3, "u2", ME, 99, 1, "不该出现");
        LoveMsgActivity activity = Robolectric.buildActivity(LoveMsgActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> texts(layout(list)).contains("我的旅行视频"));
        assertTrue(texts(list).contains("Bob"));
        assertFalse(texts(list).contains("不该出现"));
        clickRow(list, 0);
        Intent video = nextStarted();
        assertEquals(SingleVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // The liked item's id 71 travels as a string extra named id.
        assertEquals("71", video.getStringExtra("id"));
        // Tapping the avatar, not the row, opens the liker's profile, with u2 as the id extra.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head).performClick();
        Intent home = nextStarted();
        assertEquals(OtherPersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("u2", home.getStringExtra("id"));
    }

    @Test
    public void atMeListShowsTheMentionAndOpensTheMomentVideo() {
        ChatRoutes.interact(3, "u2", ME, 72, 2, "快来看");
        AtMeActivity activity = Robolectric.buildActivity(AtMeActivity.class).setup().get();
        RecyclerView list = activity.binding.rvAtMe;
        waitFor(() -> texts(layout(list)).contains("@Alice 快来看"));
        // The @me row's text is a fixed phrase followed by the record's formatted time.
        assertTrue(texts(list).contains("在评论中提到了你 2026-12-16 10:00"));
        clickRow(list, 0);
        Intent video = nextStarted();
        assertEquals(DynamicVideoDetailPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("72", video.getStringExtra("id"));
        // Besides the moment id, the video screen receives the author's id under
        // key_data_user_code.
        assertEquals("u2", video.getStringExtra("key_data_user_code"));
    }

    @Test
    public void commentsListShowsTheReplyAndOpensThePhotoMoment() {
        ChatRoutes.interact(4, "u2", ME, 73, 5, "拍得真好");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> texts(layout(list)).contains("拍得真好"));
        assertTrue(texts(list).contains("回复了你的评论 2026-12-16 10:00"));
        clickRow(list, 0);
        Intent photo = nextStarted();
        assertEquals(DynamicPhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("73", photo.getStringExtra("id"));
        // KEY_USER_ID must be an int extra equal to the backend's numeric id for the signed-in
        // user. key_is_show defaults to true here, so only an explicit false passes.
        assertEquals(backend.Store.userId(ME), photo.getIntExtra("KEY_USER_ID", 0));
        assertFalse(photo.getBooleanExtra("key_is_show", true));
    }
}
