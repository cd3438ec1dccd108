/*
 * Drives the message tab fragment under Robolectric against the ChatRoutes backend. Each test
 * first seeds users, interactions, applications or follows, then openTab hosts a fresh
 * MessageFragment, and the test waits for the asynchronous load before reading the binding's
 * views. Taps on list rows, the search bar, the address-book entry and the add menu are checked by
 * the class of the next started activity. The fans test goes on into the StatisticsActivity it
 * starts, switching its ViewPager pages and following, then unfollowing, a fan. The fragment and
 * binding fields are set only by openTab, so every test calls it before touching them.
 */
package chat.conversation;

import com.fenvetro.chat.ChatTestSupport;
import static com.fenvetro.chat.ChatTestSupport.clickRow;
import static com.fenvetro.chat.ChatTestSupport.layout;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static com.fenvetro.chat.ChatTestSupport.texts;
import static com.fenvetro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.chat.R;
import com.fenvetro.user.ui.activity.StatisticsActivity;
import com.DalteRo.citybei.ui.LaunchSteps;

import com.fenvetro.chat.ui.activity.AddFriendsActivity;
import com.fenvetro.chat.ui.activity.AddressListActivity;
import com.fenvetro.chat.ui.activity.LoveMsgActivity;
import com.fenvetro.chat.ui.activity.ScanActivity;
import com.fenvetro.chat.ui.activity.SearchActivity;
import com.fenvetro.chat.ui.activity.SysMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.chat.databinding.FragmentMainTabMessageBinding;
import app.relation.ui.FansFragment;
import app.relation.ui.FollowListFragment;
import app.relation.ui.FriendListFragment;
import backend.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private MessageFragment fragment;
    private FragmentMainTabMessageBinding binding;

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Hosts the fragment in a bare AppCompatActivity's content view; commitNow makes the
     * fragment's view exist on return, and idling the main looper runs the work it posted, so
     * binding can be read straight after.
     */
    private void openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = MessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // MessageFragment sits in this test's package, so its binding field is read directly and
        // cast to the tab's layout binding.
        binding = (FragmentMainTabMessageBinding) fragment.binding;
    }

    @Test
    public void chatTabShowsTheTopRowWithUnreadBadgesAndOpensEachEntry() {
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        // The two calls that share first argument 2 but differ in the fourth are what the row at
        // position 2 later counts as 2.
        ChatRoutes.interact(2, "u2", ChatTestSupport.ME, 7, 1, "赞了你的作品");
        ChatRoutes.interact(2, "u2", ChatTestSupport.ME, 8, 1, "赞了你的作品");
        ChatRoutes.interact(4, "u2", ChatTestSupport.ME, 7, 1, "好看");
        ChatRoutes.apply("u2", ChatTestSupport.ME);
        // The backend is seeded before the tab opens, so the fragment's first load already sees
        // this data.
        openTab();

        // Loads finish asynchronously, so the test polls until the dot shows and the list holds
        // both the 2 and the 1 counts before asserting on single rows.
        waitFor(() -> binding.btnCount.getVisibility() == View.VISIBLE
                && texts(binding.rvView).contains("2") && texts(binding.rvView).contains("1"));
        ViewGroup likeRow = (ViewGroup) binding.rvView.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(likeRow).contains("赞"));
        assertTrue(texts(likeRow).contains("2"));
        // one friend notice unread → the system-message tile counts 1
        assertTrue(texts(binding.rvView.findViewHolderForAdapterPosition(0).itemView).contains("1"));

        // Each tap is checked against the next started activity in turn: row 2, row 0, the search
        // bar, then the address-book entry.
        clickRow(binding.rvView, 2);
        assertEquals(LoveMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(binding.rvView, 0);
        assertEquals(SysMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        binding.llSearch.performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        binding.flAddressList.performClick();
        assertEquals(AddressListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The add menu opens as a PopupWindow; idling the looper lets it show before Robolectric's
        // latest-popup lookup.
        binding.ivAddMenu.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = findList(popup.getContentView());
        // The menu has five entries; position 1 opens friend adding, while position 0 is the scan
        // entry used by the next test.
        assertEquals(5, menu.getAdapter().getCount());
        menu.performItemClick(null, 1, 1);
        assertEquals(AddFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The menu's scan asks for the camera; once the user allows, the scanner opens. */
    @Test
    public void scanOpensTheScannerOnceTheUserAllows() {
        openTab();
        binding.ivAddMenu.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the scan entry at position 0 only raises the permission request, so no app
        // screen starts within 500 ms; LaunchSteps.nextStarted returns null for the system prompt
        // itself.
        findList(popup.getContentView()).performItemClick(null, 0, 0);
        assertEquals(null, LaunchSteps.nextStarted(500));
        // Granting what the activity last asked for and calling onRequestPermissionsResult stands
        // for the user tapping allow; the scanner must then start within 3 s.
        LaunchSteps.allowAskedPermissions(fragment.requireActivity());
        assertEquals(ScanActivity.class.getName(), LaunchSteps.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void noPendingApplicationHidesTheAddressBookDot() {
        openTab();
        // Waiting for the system-message tile shows the load has finished, and the extra idle runs
        // any posted view update, so the GONE check is not read before the counts arrive.
        waitFor(() -> texts(binding.rvView).contains("系统消息"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.btnCount.getVisibility());
    }

    @Test
    public void fansTileOpensFriendsFollowFansTabsWhereAFanIsFollowedBackThenUnfollowed() {
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        ChatRoutes.addUser("u3", "Carol", "13800000003", null);
        // This seeding is what puts Bob on the fans page with a follow-back button and Carol on
        // the friends page.
        ChatRoutes.follow("u2", ChatTestSupport.ME);
        ChatRoutes.befriend(ChatTestSupport.ME, "u3");
        openTab();
        waitFor(() -> texts(binding.rvView).contains("粉丝"));
        clickRow(binding.rvView, 1);
        Intent started = nextStarted();
        assertEquals(StatisticsActivity.class.getName(), started.getComponent().getClassName());
        // The fans tile is row 1 and asks for page index 2; a missing extra would read the default
        // 0 and fail this check.
        assertEquals(2, started.getIntExtra("index", 0));

        // Robolectric records the start without creating the screen, so the test builds
        // StatisticsActivity from the started intent itself.
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class, started).setup().get();
        FansFragment fans = fragment(stats, FansFragment.class);
        RecyclerView fanList = fans.binding.rvView;
        waitFor(() -> texts(layout(fanList)).contains("Bob") && texts(fanList).contains("回关"));
        // Following the fan back must turn the row to its mutual label and also show in the
        // backend's follow state.
        fanList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow).performClick();
        waitFor(() -> texts(layout(fanList)).contains("互相关注"));
        assertTrue(ChatRoutes.isFollowing(ChatTestSupport.ME, "u2"));

        // Keeps the adapter's current list object so a later reload can be told apart from it.
        java.util.List<?> fanRows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) fanList.getAdapter()).getData();
        stats.binding.viewPager.setCurrentItem(1);
        RecyclerView following = fragment(stats, FollowListFragment.class).binding.rvView;
        waitFor(() -> texts(layout(following)).contains("Bob"));
        stats.binding.viewPager.setCurrentItem(0);
        RecyclerView friends = fragment(stats, FriendListFragment.class).binding.rvView;
        waitFor(() -> texts(layout(friends)).contains("Carol"));
        // The check compares references, so it passes only when the fans page swaps in a new data
        // list, not when it edits the old one in place.
        stats.binding.viewPager.setCurrentItem(2);
        // back on the fans tab the list reloads
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) fanList.getAdapter()).getData() != fanRows);

        // Unfollowing goes through a menu shown in the activity's decor view, whose row 1 is
        // picked, then a confirm button found by its text; afterwards the row offers follow-back
        // again.
        layout(fanList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_unfollow).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = stats.getWindow().getDecorView().findViewById(R.id.recycler_view);
        clickRow(menu, 1);
        clickText(stats.getWindow().getDecorView(), "确认取消");
        waitFor(() -> !ChatRoutes.isFollowing(ChatTestSupport.ME, "u2"));
        waitFor(() -> texts(layout(fanList)).contains("回关"));
    }

    /**
     * Returns the first fragment of the type among those added to the activity's support
     * FragmentManager; child fragments are not searched, and no match fails the test.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search that clicks every TextView whose text equals text, not only the first,
     * since the loop goes on after a match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Depth-first search for the first ListView inside the popup's content view; returns null when
     * there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
