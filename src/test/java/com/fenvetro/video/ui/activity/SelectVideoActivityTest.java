/*
 * Drives the video picker end to end: it signs in, seeds two of the user's videos on the backend
 * routes, opens the picker through its ARouter path and checks what the confirm button returns.
 * Confirm with nothing ticked leaves the screen open, and ticking one row makes confirm finish
 * with RESULT_OK and the picked video's path, cover and cover width.
 */
package com.fenvetro.video.ui.activity;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {

    @Test
    public void pickingOneOfMyVideosReturnsItsCoverAndPath() {
        signIn();
        // Only this video gets a cover width and only the other gets a cover height, so the width
        // extra shows which item the result came from.
        VideoRoutes.addVideo(ME, "旧视频", "http://127.0.0.1:9/old.mp4").put("coverWidth", "720");
        VideoRoutes.addVideo(ME, "新视频", "http://127.0.0.1:9/new.mp4").put("coverHeight", "1280");
        ARouter.getInstance().build("/video_module/activity_select_video").navigation(RuntimeEnvironment.getApplication());
        Intent started = waitStarted();
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_view);
        // The list fills asynchronously after setup, so both seeded videos must be in the adapter
        // before any row is clicked.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);

        activity.findViewById(R.id.btn_confirm).performClick();
        assertFalse(activity.isFinishing());   // nothing picked yet

        // Row 1 holds the video added first, as the path asserted below shows, and its view holder
        // exists only once the RecyclerView has laid that row out.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("http://127.0.0.1:9/old.mp4", result.getStringExtra("video_path"));
        assertEquals("720", result.getStringExtra("video_cover_width"));
        // The cover is the video path with ".jpg" appended.
        assertEquals("http://127.0.0.1:9/old.mp4.jpg", result.getStringExtra("video_cover"));
    }
}
