/*
 * Drives the system-message list and its detail screen through Robolectric, against the routes of
 * ChatRoutes, after setUp signs in. Each test seeds notices through ChatRoutes and builds a screen
 * from the intent the app itself fired. Assertions then read both the RecyclerView rows and the
 * stored message maps. row finds a notice among the bound rows by its text. pullUp calls the
 * refresh layout's load-more callback directly, so paging runs without any touch gesture.
 */
package com.fenvetro.chat.ui.activity;

import static com.fenvetro.chat.ChatTestSupport.ME;
import static com.fenvetro.chat.ChatTestSupport.layout;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static com.fenvetro.chat.ChatTestSupport.texts;
import static com.fenvetro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class SysMsgActivityTest {

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Lays the list out first so that rows get bound. Then returns the first adapter position
     * whose bound row shows the text. Positions with no bound holder are skipped, and -1 means no
     * bound row matched; callers wait until the result is >= 0.
     */
    private static int row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static void pullUp(SmartRefreshLayout layout) {
        try {
            // Reads private fields of SmartRefreshLayout by reflection. The assertion fails the
            // test if load-more is still off; otherwise the stored listener is called just as a
            // finished pull-up gesture would call it.
            java.lang.reflect.Field enabled = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            enabled.setAccessible(true);
            assertTrue(enabled.getBoolean(layout));
            java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field in the library shows up as a test failure that carries
            // the reflective cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void systemMessagesPageOnScrollAndATapMarksReadAndOpensTheDetail() {
        // Seeds 25 notices of type 1, five more than the 20-row first page, so exactly one further
        // page of 5 can load.
        for (int i = 1; i <= 25; i++) {
            ChatRoutes.notice(ME, 1, "通知" + i, "内容" + i);
        }
        // Opens the screen through its ARouter path; nextStarted then returns the intent that
        // navigation fired, and that intent builds the activity.
        ARouter.getInstance().build("/chat_module/activity_system_message").navigation(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        SysMsgActivity activity = Robolectric.buildActivity(SysMsgActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // a full page turns paging on; pulling up loads the second page
        pullUp(activity.binding.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 25);

        // The test expects the first stored map to be the record of 通知1, and watches its
        // readStatus after the tap.
        List<Map<String, Object>> stored = ChatRoutes.messagesOf(ME);
        waitFor(() -> row(list, "通知1") >= 0);
        View item = list.findViewHolderForAdapterPosition(row(list, "通知1")).itemView;
        // iv_status is the unread marker: it must be visible before the tap and gone after the
        // reload below.
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_status).getVisibility());
        item.performClick();
        Intent detail = nextStarted();
        assertEquals(SysMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Polls the stored record, since the read mark is not expected to be written by the time
        // the click returns.
        waitFor(() -> Integer.valueOf(1).equals(stored.get(0).get("readStatus")));
        // the list reloads its first page, where 通知1 no longer has the unread dot
        waitFor(() -> list.getAdapter().getItemCount() == 20 && row(list, "通知1") >= 0
                && list.findViewHolderForAdapterPosition(row(list, "通知1")).itemView
                .findViewById(R.id.iv_status).getVisibility() == View.GONE);

        // Builds the detail screen from the intent the tap fired. Its content is expected with
        // four leading tab characters ahead of the body.
        SysMsgDetailActivity shown = Robolectric.buildActivity(SysMsgDetailActivity.class, detail).setup().get();
        assertEquals("通知1", shown.binding.titleView.getText().toString());
        assertEquals("\t\t\t\t内容1", shown.binding.contentView.getText().toString());
        assertEquals("2026-12-16 10:00", shown.binding.timeView.getText().toString());
    }

    @Test
    public void aFriendNoticeOpensNewFriends() {
        // Registering u2 and filing a friend application from u2 to ME puts a friend notice among
        // ME's system messages.
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        ChatRoutes.apply("u2", ME);
        SysMsgActivity activity = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> row(list, "Bob 请求添加你为好友") >= 0);
        // Clicks row 0 once the notice is found, so the friend notice must be the topmost entry.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NewFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> Integer.valueOf(1).equals(ChatRoutes.messagesOf(ME).get(0).get("readStatus")));
        // After the tap, the re-laid-out list still shows the 好友申请 label.
        assertTrue(texts(layout(list)).contains("好友申请"));
    }
}
