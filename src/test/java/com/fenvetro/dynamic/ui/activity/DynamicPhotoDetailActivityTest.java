/*
 * Drives the photo detail of one seeded dynamic through like, unlike, follow, comment display and
 * a gift reward. Each step checks both the on-screen labels and what the in-process backend
 * recorded. The author is given numeric id 7003 so the KEY_USER_ID extra refers to them, and the
 * signed-in user is funded for the reward. Views are looked up under the decor view. Two helpers
 * support this: one reads a TextView's text by id, and one finds the first TextView, depth first,
 * whose text starts with a prefix.
 */
package com.fenvetro.dynamic.ui.activity;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.rowWithText;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.texts;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daltero.dalvidex.ui.dialog.GiveListDialog;
import com.fenvetro.dynamic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class DynamicPhotoDetailActivityTest {

    /**
     * Expects the id to name a TextView; a missing view or another view type throws instead of
     * returning.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailLikesFollowsShowsCommentsAndTakesARewardSentAsWhatTheUserDid() {
        signIn();
        // Setting id 7003 on the author lets the KEY_USER_ID extra below point at this user.
        ChatRoutes.addUser("d-pub", "Ann", "13900000003", null).put("id", 7003);
        ChatRoutes.addUser("d-fan", "Fan", "13900000004", null);
        Map<String, Object> post = VideoRoutes.addDynamic("d-pub", "周末", "西湖边走走",
                Arrays.asList("http://127.0.0.1:9/p1.jpg", "http://127.0.0.1:9/p2.jpg"));
        String id = String.valueOf(post.get("id"));
        VideoRoutes.addComment("d-fan", "1", id, "真美");
        // Funds the signed-in user through giveCoins so the gift reward below can be paid.
        VideoRoutes.giveCoins(ME, "1", "10");

        ARouter.getInstance().build("/dynamic_module/activity_dynamic_photo_detail")
                .withString("id", id).withInt("KEY_USER_ID", 7003).navigation(RuntimeEnvironment.getApplication());
        Intent started = waitStarted();
        DynamicPhotoDetailActivity activity = Robolectric.buildActivity(DynamicPhotoDetailActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "西湖边走走".equals(text(root, R.id.tv_content)));
        assertEquals("Ann", text(root, R.id.tv_name));
        // The like count starts at 0 because the seeded post has no praise yet.
        assertEquals("0", text(root, R.id.tv_love_num));

        root.findViewById(R.id.ll_love).performClick();
        waitFor(() -> "1".equals(text(root, R.id.tv_love_num)));
        // The backend post now holds numPraise 1, so the like reached the server and did not only
        // change the label.
        assertEquals(1, post.get("numPraise"));
        root.findViewById(R.id.ll_love).performClick();
        waitFor(() -> "0".equals(text(root, R.id.tv_love_num)));
        // Like then unlike sent exactly one save; the unlike went to the delete route carrying the
        // post id and sourceType 1.
        assertEquals(1, VideoRoutes.sent("api/service/social-praise/save").size());
        Map<String, String> unlike = VideoRoutes.sent("api/service/social-praise/deleted").get(0);
        assertEquals(id, unlike.get("sourceId"));
        assertEquals("1", unlike.get("sourceType"));

        root.findViewById(R.id.btn_add_follow).performClick();
        // A successful follow shows up as the cancel button becoming visible; the backend check
        // confirms the follow relation.
        waitFor(() -> root.findViewById(R.id.btn_cancel_follow).getVisibility() == View.VISIBLE);
        assertTrue(ChatRoutes.isFollowing(ME, "d-pub"));

        waitFor(() -> texts(root).contains("真美"));

        root.findViewById(R.id.btn_reward).performClick();
        waitFor(() -> popup(activity, GiveListDialog.class) != null);
        GiveListDialog gifts = popup(activity, GiveListDialog.class);
        ViewGroup grid = gifts.findViewById(R.id.rv_gift);
        waitFor(() -> rowWithText(grid, "棒棒糖") != null);
        rowWithText(grid, "棒棒糖").findViewById(R.id.reward_click_view).performClick();
        // A condition that is already true just lets pending work run once before the grid is laid
        // out.
        waitFor(() -> true);
        // The grid is measured and laid out at its own current size so its rows get bounds; the
        // same row is then clicked again after this layout.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        rowWithText(grid, "棒棒糖").findViewById(R.id.reward_click_view).performClick();
        // The rewarder total starting with 1 shows one person rewarded; the recorded reward
        // carries sourceType "0" and this post's id.
        waitFor(() -> text(root, R.id.tv_reward_person_total).startsWith("1"));
        assertEquals("0", VideoRoutes.REWARDS.get(0).get("sourceType"));
        assertEquals(id, VideoRoutes.REWARDS.get(0).get("sourceId"));

        // the 赞赏 tab ranks the rewarders of this dynamic
        tabStartingWith(root, "赞赏").performClick();
        waitFor(() -> texts(root).contains("Me"));
    }

    /**
     * Depth-first search, in child order, returning the first TextView whose text starts with the
     * prefix, so a label with extra text after it still matches; returns null when nothing
     * matches.
     */
    private static View tabStartingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tabStartingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
