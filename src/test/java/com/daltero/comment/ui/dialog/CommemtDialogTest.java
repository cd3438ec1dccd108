/*
 * Exercises the comment dialog opened from the video detail screen, backed by local VideoRoutes
 * and ChatRoutes data. Tests seed a publisher, a video and comments, open the detail screen and
 * tap the comment area. They then poll the dialog's list rows by text, checking both what the rows
 * show and what requests the server recorded.
 */
package com.daltero.comment.ui.dialog;

import static com.fenvetro.video.VideoTestSupport.ME_ID;
import static com.fenvetro.video.VideoTestSupport.item;
import static com.fenvetro.video.VideoTestSupport.openVideoDetail;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.rowWithText;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.texts;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class CommemtDialogTest {

    /**
     * Waits for the input dialog opened by a comment or reply tap, fills it in and sends; callers
     * then wait for the new row themselves.
     */
    private static void write(Activity activity, String text) {
        waitFor(() -> popup(activity, InputCommentSkinDialog.class) != null);
        InputCommentSkinDialog input = popup(activity, InputCommentSkinDialog.class);
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.btn_send_comment).performClick();
    }

    @Test
    public void commentReplyAndLikeACommentOnAPlayingVideo() {
        signIn();
        // The publisher's id is set to 7002 so the reply request can be checked for it as the
        // target user.
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null).put("id", 7002);
        Map<String, Object> video = VideoRoutes.addVideo("v-pub", "猫咪", "http://127.0.0.1:9/cat.mp4");
        VideoRoutes.addComment("v-pub", "0", String.valueOf(video.get("id")), "好可爱");
        Activity activity = openVideoDetail(video);

        item(activity).commentLayout.performClick();
        waitFor(() -> popup(activity, CommemtDialog.class) != null);
        CommemtDialog dialog = popup(activity, CommemtDialog.class);
        ViewGroup list = dialog.findViewById(R.id.rv_comment);
        waitFor(() -> rowWithText(list, "好可爱") != null);
        assertEquals("共1条评论", ((TextView) dialog.findViewById(R.id.tv_comment_toatal_count)).getText().toString());

        // Tapping the comment field adds a top-level comment: the total becomes 2, the comment is
        // stored second in COMMENTS and the video's own counter updates to 2.
        dialog.findViewById(R.id.tv_comment).performClick();
        write(activity, "我也想养");
        waitFor(() -> rowWithText(list, "我也想养") != null);
        assertEquals("共2条评论", ((TextView) dialog.findViewById(R.id.tv_comment_toatal_count)).getText().toString());
        assertEquals("我也想养", VideoRoutes.COMMENTS.get(1).get("content"));
        waitFor(() -> "2".equals(item(activity).commentCountText.getText().toString()));

        // Replying to the seeded comment must send the signed-in user as replier and the comment's
        // author, 7002, as target.
        rowWithText(list, "好可爱").findViewById(R.id.btn_reply).performClick();
        write(activity, "谢谢");
        waitFor(() -> rowWithText(list, "谢谢") != null);
        Map<String, String> reply = VideoRoutes.sent("api/service/social-reply/save").get(0);
        assertEquals(String.valueOf(ME_ID), reply.get("replyUserId"));
        assertEquals("7002", reply.get("toUserId"));

        View liked = rowWithText(list, "好可爱");
        // A like raises the comment's praiseNum to 1 and is sent with sourceType 2.
        liked.findViewById(R.id.btn_switch_like).performClick();
        waitFor(() -> texts(rowWithText(list, "好可爱")).contains("1"));
        assertEquals(1, VideoRoutes.COMMENTS.get(0).get("praiseNum"));
        assertEquals("2", VideoRoutes.sent("api/service/social-praise/save").get(0).get("sourceType"));
        assertNotNull(dialog);
    }

    /** Signed in with the record the server sent, my earlier comment shows as mine when the list loads. */
    @Test
    public void myCommentIsMineWhenTheListLoads() {
        // Signs in through the user module so the session holds the record the server returned;
        // the seeded comment is written under that record's userCode.
        Map<String, Object> me = com.fenvetro.user.UserSession.signIn("13900000009", "Mia");
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
        Map<String, Object> video = VideoRoutes.addVideo("v-pub", "猫咪", "http://127.0.0.1:9/cat.mp4");
        VideoRoutes.addComment((String) me.get("userCode"), "0", String.valueOf(video.get("id")), "我的评论");
        Activity activity = openVideoDetail(video);

        item(activity).commentLayout.performClick();
        waitFor(() -> popup(activity, CommemtDialog.class) != null);
        ViewGroup list = popup(activity, CommemtDialog.class).findViewById(R.id.rv_comment);
        waitFor(() -> rowWithText(list, "我的评论") != null);
        // A visible layout_reply on the row is how the list marks the comment as the current
        // user's.
        assertEquals(View.VISIBLE, rowWithText(list, "我的评论").findViewById(R.id.layout_reply).getVisibility());
    }
}
