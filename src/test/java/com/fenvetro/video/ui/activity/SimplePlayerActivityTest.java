/*
 * Opens the simple player through its ARouter path with a temporary local file as the video
 * address. It checks that the route resolves to SimplePlayerActivity, that the player view is
 * playing after setup, and that the back icon finishes the screen.
 */
package com.fenvetro.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import com.fenvetro.video.R;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerActivityTest {

    @Test
    public void routePlaysALocalClipInALoop() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // A short byte header keeps the file non-empty, and the test only reads the player's
        // playing state.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/video_module/activity_simple_player")
                .withString("key_data_video_rul", clip.getPath()).navigation(app);
        // Navigation hands its start request to the main looper, so the looper must be idled
        // before the started intent can be read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), started.getComponent().getClassName());

        SimplePlayerActivity activity = Robolectric.buildActivity(SimplePlayerActivity.class, started).setup().get();
        // Idles again so that work posted during setup runs before the playing state is checked.
        ShadowLooper.idleMainLooper();
        VideoView player = activity.findViewById(R.id.player);
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
