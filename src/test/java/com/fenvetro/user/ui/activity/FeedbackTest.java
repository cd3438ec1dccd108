/*
 * Drives the feedback form end to end under Robolectric. A signed-in user opens the suggestion
 * entry from the help screen, adds one picture through the image list's footer button, types text
 * and submits. The picker's answer is fed back by hand. Before submitting, the test waits until
 * the presenter holds an upload token. It then checks the last record in the backend's FEEDBACK
 * list and the final toast. The reflection helper at the bottom exposes the presenter's private
 * state so that wait has something to poll.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.user.UserSession;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import backend.CoreRoutes;
import backend.UserRoutes;

/** Help and feedback; the text goes to the server with the keys of the uploaded pictures. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void suggestionIsSentWithTheUploadedPicture() throws Exception {
        Map<String, Object> me = UserSession.signIn("13800000291", "Critic");
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpFeedBackActivity.class)).setup().get();
        // The click starts FeedBackActivity without building it; nextStarted returns that intent,
        // so the form is built with the same extras, and those extras decide the title checked
        // next.
        help.binding.tvSuggestion.performClick();
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, nextStarted(FeedBackActivity.class)).setup().get();
        assertEquals("提供建议", form.binding.tvTitle.getText().toString());

        // The add-picture button is the first child of the adapter's footer layout, not a row of
        // the list, so it is reached through getFooterLayout.
        ViewGroup footer = ((BaseQuickAdapter<?, ?>) form.binding.rvImages.getAdapter()).getFooterLayout();
        footer.getChildAt(0).performClick();
        // The footer click opens the picker for a result; the captured intent and its request code
        // are what receiveResult answers below.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // A real temporary file with three bytes gives the upload a readable compressed path to
        // send.
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setMimeType("image/jpeg");
        media.setCompressPath(picture.getPath());
        // Returns a one-item media list as an OK result, in the form
        // PictureSelector.putIntentResult builds, so the form adds the picture as it would after a
        // real pick.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        form.binding.etContent.setText("希望增加夜间提醒");
        // The counter tracks the length of the content: the 8 characters typed here show as 8 of
        // 200.
        assertEquals("8/200", form.binding.tvCount.getText().toString());

        // Submitting before the presenter has fetched its upload token would run without it, so
        // the test polls the private uploadToken field until it is non-empty.
        await("upload token", () -> !String.valueOf(field(form.presenter, "uploadToken")).isEmpty());
        form.binding.btnSubmit.performClick();
        // Waits both for a stored record and for the form finishing, so the assertions below read
        // the completed submit.
        await("feedback stored", () -> !UserRoutes.FEEDBACK.isEmpty() && form.isFinishing());
        Map<String, Object> sent = UserRoutes.FEEDBACK.get(UserRoutes.FEEDBACK.size() - 1);
        assertEquals(me.get("userCode"), sent.get("userCode"));
        assertEquals("希望增加夜间提醒", sent.get("content"));
        // imgUrls must be a key of CoreRoutes.UPLOADS, which ties the feedback to the picture
        // uploaded above.
        assertTrue(CoreRoutes.UPLOADS.containsKey((String) sent.get("imgUrls")));
        assertEquals("反馈成功", UserSession.lastToast());
    }

    /**
     * Looks only at fields declared on the owner's own class, not its superclasses; any reflection
     * failure becomes an AssertionError so the test fails instead of erroring silently.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
