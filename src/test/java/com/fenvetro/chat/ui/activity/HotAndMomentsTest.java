/*
 * Tests the hot-videos and my-moments lists, opened from SysMsgActivity by the hot view and the
 * moment tile. Each test seeds one item for u1 and one for u9, who is never added as a user. Each
 * then checks that only u1's item is listed. Data loads asynchronously, so every check waits for
 * the owner's item to appear first.
 */
package com.fenvetro.chat.ui.activity;

import static com.fenvetro.chat.ChatTestSupport.ME;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ChatRoutes;

/** The hot-videos and my-moments lists, both reached from the system-message header. */
@RunWith(RobolectricTestRunner.class)
public class HotAndMomentsTest {

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void hotVideosListShowsMyVideosExposure() {
        // addVideo takes the owner, a title and two counts; the asserted texts show 120 as the
        // exposures so far and 500 as the total.
        ChatRoutes.addVideo(ME, "城市夜景", 120, 500);
        ChatRoutes.addVideo("u9", "别人的视频", 1, 2);
        SysMsgActivity sys = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        sys.findViewById(R.id.hot_view).performClick();
        Intent hot = nextStarted();
        assertEquals(HotActivity.class.getName(), hot.getComponent().getClassName());

        // The started Intent is passed on, so HotActivity is built with whatever extras
        // SysMsgActivity gave it.
        HotActivity activity = Robolectric.buildActivity(HotActivity.class, hot).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> texts(layout(list)).contains("城市夜景"));
        assertTrue(texts(list).contains("总曝光次数500"));
        assertTrue(texts(list).contains("已曝光120次"));
        assertFalse(texts(list).contains("别人的视频"));
    }

    @Test
    public void myMomentsGridOpensFromTheMomentTileAndShowsMyMoments() {
        // addMoment takes the owner, the text and a count, which the grid shows as "8" next to the
        // owner's nickname.
        ChatRoutes.addMoment(ME, "周末爬山", 8);
        ChatRoutes.addMoment("u9", "别人的动态", 1);
        SysMsgActivity sys = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        sys.binding.momentView.performClick();
        Intent moments = nextStarted();
        assertEquals(LoveActivity.class.getName(), moments.getComponent().getClassName());

        LoveActivity activity = Robolectric.buildActivity(LoveActivity.class, moments).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> texts(layout(list)).contains("周末爬山"));
        assertTrue(texts(list).contains("Alice"));
        assertTrue(texts(list).contains("8"));
        assertFalse(texts(list).contains("别人的动态"));
    }
}
