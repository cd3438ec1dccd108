/*
 * Covers another user's home page and that user's following list. The first test opens the page,
 * follows through the follow button, then unfollows through a confirmation dialog and opens a
 * private chat. After each step it checks both the button visibility and the relation stored by
 * ChatRoutes. The second sets up a user who follows two people, one of whom the viewer already
 * follows. It opens that user's following list and checks that each row reflects the viewer's own
 * relation, then follows the other person from the row.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.lastById;
import static com.fenvetro.user.UserSession.laidOut;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.chat.ui.fragment.PrivateChatActivity;
import com.fenvetro.user.R;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.relation.ui.FollowListFragment;
import backend.ChatRoutes;
import backend.UserRoutes;

/** Another user's home page (follow, unfollow, chat) and that user's following list. */
@RunWith(RobolectricTestRunner.class)
public class OtherPersonHomeTest {

    /**
     * The id extra must be a String user code, or the cast fails; nextStarted hands the routed
     * intent to Robolectric so the activity is built with it.
     */
    private static OtherPersonHomeActivity open(Object userCode) {
        ARouter.getInstance().build("/user_module/activity_other_person_home").withString("id", (String) userCode)
                .navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(OtherPersonHomeActivity.class, nextStarted(OtherPersonHomeActivity.class)).setup().get();
    }

    @Test
    public void followThenConfirmUnfollowThenChat() {
        Map<String, Object> host = UserRoutes.addUser("13800000091", "union-91", "Hostess");
        Map<String, Object> me = UserSession.signIn("13800000092", "Viewer");
        String hostCode = (String) host.get("userCode");
        OtherPersonHomeActivity home = open(hostCode);
        // The profile loads asynchronously; the name text appearing marks that the load finished.
        await("profile", () -> "Hostess".contentEquals(home.binding.nameText.getText()));
        // When not yet following, only the follow button shows and the followed button is hidden.
        assertEquals(View.VISIBLE, home.binding.followButton.getVisibility());
        assertEquals(View.GONE, home.binding.followedButton.getVisibility());

        home.binding.followButton.performClick();
        await("followed", () -> home.binding.followedButton.getVisibility() == View.VISIBLE);
        // Checks the stored relation, not only the button state.
        assertTrue(ChatRoutes.isFollowing((String) me.get("userCode"), hostCode));

        // Unfollowing asks for confirmation first; idling lets the dialog show so lastById can
        // find its confirm button.
        home.binding.followedButton.performClick();
        ShadowLooper.idleMainLooper();
        TextView confirm = lastById(home, R.id.btn_confirm);
        assertEquals("确认取消", confirm.getText().toString());
        confirm.performClick();
        await("unfollowed", () -> home.binding.followButton.getVisibility() == View.VISIBLE);
        assertFalse(ChatRoutes.isFollowing((String) me.get("userCode"), hostCode));

        // The chat screen gets the host's user code as targetId and the host's name as title.
        home.binding.chatButton.performClick();
        Intent chat = nextStarted(PrivateChatActivity.class);
        assertEquals(hostCode, chat.getStringExtra("targetId"));
        assertEquals("Hostess", chat.getStringExtra("title"));
    }

    @Test
    public void followingListShowsMyRelationToEachAndFollowsFromTheRow() {
        Map<String, Object> known = UserRoutes.addUser("13800000101", "union-101", "Known");
        Map<String, Object> stranger = UserRoutes.addUser("13800000102", "union-102", "Stranger");
        Map<String, Object> host = UserRoutes.addUser("13800000103", "union-103", "Hub");
        Map<String, Object> me = UserSession.signIn("13800000104", "Looker");
        String hostCode = (String) host.get("userCode");
        // The host follows two users, so the follow count is 2. The viewer follows only one of
        // them, so the two rows must differ.
        ChatRoutes.follow(hostCode, (String) known.get("userCode"));
        ChatRoutes.follow(hostCode, (String) stranger.get("userCode"));
        ChatRoutes.follow((String) me.get("userCode"), (String) known.get("userCode"));

        OtherPersonHomeActivity home = open(hostCode);
        await("follow count", () -> "2".contentEquals(home.binding.followCountText.getText()));
        home.binding.followLayout.performClick();
        Intent started = nextStarted(StatisticsActivity.class);
        // The index extra defaults to 0 here; 1 means the tab opened from the follow count.
        assertEquals(1, started.getIntExtra("index", 0));
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class, started).setup().get();
        // Scans the statistics screen's fragments and keeps the last FollowListFragment among
        // them.
        FollowListFragment following = null;
        for (androidx.fragment.app.Fragment f : stats.getSupportFragmentManager().getFragments()) {
            following = f instanceof FollowListFragment ? (FollowListFragment) f : following;
        }
        RecyclerView rows = following.binding.rvView;
        // The list is filled asynchronously; once two items exist, laidOut creates the child views
        // read below.
        await("following list", () -> rows.getAdapter().getItemCount() == 2);
        laidOut(rows);
        assertEquals("Known", text(rows, 0, R.id.tv_name));
        // The first row is a user the viewer already follows, so it shows the followed label with
        // btn_unfollow visible.
        assertEquals("已关注", text(rows, 0, R.id.tv_unfollow));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.btn_unfollow).getVisibility());
        assertEquals("Stranger", text(rows, 1, R.id.tv_name));
        // The viewer does not follow the second row's user, so that row offers btn_follow.
        assertEquals("关注", text(rows, 1, R.id.btn_follow));

        rows.getChildAt(1).findViewById(R.id.btn_follow).performClick();
        // The row is rebuilt after the follow, so it is laid out again before btn_unfollow is
        // checked.
        await("followed from the row", () -> laidOut(rows).getChildAt(1).findViewById(R.id.btn_unfollow).getVisibility() == View.VISIBLE);
        assertTrue(ChatRoutes.isFollowing((String) me.get("userCode"), (String) stranger.get("userCode")));
    }

    /**
     * row is a child position, so rows must be laid out before this is called.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
