package com.fenvetro.video.ui.activity;

import static com.fenvetro.video.VideoTestSupport.clickText;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.PublishDialog;
import com.fenvetro.video.R;
import com.fenvetro.video.ui.dialog.SwitchUsualVideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Map;

import app.common2.CommonKeys;
import app.data.db.UserManager;
import app.video.databinding.ReleaseVideoBinding;
import app.video.fragment.PondLocationShadow;
import backend.CoreRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PondLocationShadow.class)
public class VideoRecordActivityTest {

    @Test
    public void thePublishDialogsVideoEntryRecordsAClipThatIsPublishedToThePond() {
        signIn();
        UserBean me = UserManager.getInstance().getCurrentUser();
        me.setIsSetPayPassword(1);
        UserManager.getInstance().updateUser(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonKeys.PermissionKeys.CAMERA_AND_AUDIO_PERMISSIONS);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new PublishDialog(host).showDialog();
        waitFor(() -> popup(host, PublishDialog.class) != null);
        popup(host, PublishDialog.class).findViewById(R.id.video_button).performClick();
        Intent record = waitStarted();
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());

        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        recorder.binding.ivVideoRecord.performClick();
        recorder.binding.ivVideoRecord.performClick();
        recorder.binding.concat.performClick();
        Intent release = waitStarted();
        assertEquals(ReleaseVideoActivity.class.getName(), release.getComponent().getClassName());
        assertTrue(release.getBooleanExtra(ReleaseVideoActivity.IS_TRANSCODER_KEY, false));
        String clip = release.getStringExtra("video_path");
        assertTrue(new File(clip).length() > 0);
        // Robolectric decodes no video: the clip's first frame is given to its metadata reader
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));

        ReleaseVideoActivity publish = Robolectric.buildActivity(ReleaseVideoActivity.class, release).setup().get();
        ReleaseVideoBinding screen = publish.binding;
        waitFor(() -> screen.progressShade.getVisibility() == View.GONE && !CoreRoutes.UPLOAD_TOKENS.isEmpty());
        long settle = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settle);
        clickText(publish.getWindow().getDecorView(), "同城视频");
        screen.etTitle.setText("我的第一条");
        screen.btnRelease.performClick();
        waitFor(() -> popup(publish, SwitchUsualVideoDialog.class) != null);
        popup(publish, SwitchUsualVideoDialog.class).findViewById(R.id.tv_confirm).performClick();
        waitFor(publish::isFinishing);

        Map<String, String> sent = VideoRoutes.sent("api/service/biz-pond/v2/publish").get(0);
        assertEquals("我的第一条", sent.get("title"));
        assertEquals("0", sent.get("bizPondType"));
        assertEquals(PondLocationShadow.adCode, sent.get("adcode"));
        assertTrue(CoreRoutes.UPLOADS.containsKey(sent.get("href")));
        assertTrue(CoreRoutes.UPLOADS.containsKey(sent.get("coverUrl")));
    }
}
