/*
 * Tests the new-friends screen, with its list of applications and its list of recommended users,
 * and the full applications screen it links to. Rows are reached by adapter position after the
 * list is laid out, and their buttons by view id through child. Each action goes to ChatRoutes,
 * and the test checks both the updated row text and ChatRoutes state such as isFriend and
 * isFollowing.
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

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.chat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class NewFriendsActivityTest {

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Lays the list out first so the row at position is bound; this throws if that position was
     * not laid out, and returns null if the row has no view with that id.
     */
    private static View child(RecyclerView list, int position, int id) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void newFriendsAcceptsAnApplicationAndFollowsThenUnfollowsARecommendedUser() {
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        ChatRoutes.addUser("u3", "Carol", "13800000003", null);
        // u2 applies to u1 while u3 is only a user, so Bob fills the applications and Carol shows
        // among the recommended.
        ChatRoutes.apply("u2", ME);
        NewFriendsActivity activity = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        RecyclerView applies = activity.binding.h;
        RecyclerView recommended = activity.binding.g;
        waitFor(() -> texts(layout(applies)).contains("Bob") && texts(layout(recommended)).contains("Carol"));
        assertEquals(View.VISIBLE, activity.binding.i.getVisibility());

        // Accepting Bob changes his row's text to the added label and makes u2 a friend of u1 in
        // ChatRoutes.
        child(applies, 0, R.id.btn_add).performClick();
        waitFor(() -> texts(layout(applies)).contains("已添加"));
        assertTrue(ChatRoutes.isFriend(ME, "u2"));

        // recommended: Bob, Carol (loaded before Bob was accepted)
        View follow = child(recommended, 1, R.id.btn_follow);
        // Carol's button starts as the follow label; after the click her row shows the followed
        // label and ChatRoutes records u1 following u3.
        assertEquals("关注", ((TextView) follow).getText().toString());
        follow.performClick();
        waitFor(() -> texts(layout(recommended)).contains("已关注"));
        assertTrue(ChatRoutes.isFollowing(ME, "u3"));

        // Unfollowing asks for confirmation: the looper is idled so the prompt is attached, then
        // its confirm text is found and clicked by searching the activity's view tree.
        child(recommended, 1, R.id.ll_unfollow).performClick();
        ShadowLooper.idleMainLooper();
        clickText(activity.getWindow().getDecorView(), "确认取消");
        // Both waits are needed, since the ChatRoutes state and the row text change at different
        // moments after the request.
        waitFor(() -> !ChatRoutes.isFollowing(ME, "u3"));
        waitFor(() -> !texts(layout(recommended)).contains("已关注"));
    }

    @Test
    public void moreThanFiveApplicationsLeadToTheFullListWhereOneIsAccepted() {
        // Six applicants, u2 to u7, with phone numbers 13800000002 to 13800000007.
        for (int i = 2; i <= 7; i++) {
            ChatRoutes.addUser("u" + i, "User" + i, "1380000000" + i, null);
            ChatRoutes.apply("u" + i, ME);
        }
        NewFriendsActivity activity = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        RecyclerView applies = activity.binding.h;
        // Inline, User2 to User6 are shown and User7, the sixth, is not.
        waitFor(() -> texts(layout(applies)).contains("User6"));
        assertFalse(texts(applies).contains("User7"));
        // five rows and the footer
        assertEquals(6, applies.getAdapter().getItemCount());
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) applies.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        // The footer's first child opens ApplyFriendsActivity, which is then built on its own,
        // without that Intent.
        assertEquals(ApplyFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());

        ApplyFriendsActivity all = Robolectric.buildActivity(ApplyFriendsActivity.class).setup().get();
        RecyclerView list = all.binding.rvFriends;
        waitFor(() -> texts(layout(list)).contains("User7"));
        // Position 5 of the full list is User7 (User2 sits at 0), so only u7 becomes a friend and
        // u6 stays an applicant.
        child(list, 5, R.id.btn_add).performClick();
        waitFor(() -> texts(layout(list)).contains("已添加"));
        assertTrue(ChatRoutes.isFriend(ME, "u7"));
        assertFalse(ChatRoutes.isFriend(ME, "u6"));
    }

    /**
     * Depth-first search that clicks each TextView whose text equals text exactly; a match stops
     * only its own branch, so a match in a later sibling subtree is clicked as well. Visibility is
     * not checked.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
