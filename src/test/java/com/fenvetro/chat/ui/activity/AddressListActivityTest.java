/*
 * Tests the address book screen. Friends made with ChatRoutes.befriend load asynchronously into
 * rvFriends, sorted by initial letter, after a header row for new friends, and an index bar jumps
 * the list to a letter. setUp signs in as u1 and adds Bob, Carol, Bill and Dave as users, and each
 * test chooses which of them are friends or applicants. Rows are looked up by adapter position
 * after layout, so the asserted positions count the header as 0.
 */
package com.fenvetro.chat.ui.activity;

import static com.fenvetro.chat.ChatTestSupport.ME;
import static com.fenvetro.chat.ChatTestSupport.clickRow;
import static com.fenvetro.chat.ChatTestSupport.layout;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static com.fenvetro.chat.ChatTestSupport.texts;
import static com.fenvetro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.chat.ui.fragment.PrivateChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.databinding.ActivityAddressListBinding;
import backend.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Before
    public void setUp() {
        signIn();
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        ChatRoutes.addUser("u3", "Carol", "13800000003", null);
        ChatRoutes.addUser("u4", "Bill", "13800000004", null);
        ChatRoutes.addUser("u5", "Dave", "13800000005", null);
    }

    @Test
    public void friendsShowAtoZWithIndexBarAndHeaderAndOpenTheChat() {
        // Friends are added out of order, so only sorting can produce the expected order; u5 only
        // applies, so Dave stays out of the list.
        ChatRoutes.befriend(ME, "u3");
        ChatRoutes.befriend(ME, "u2");
        ChatRoutes.befriend(ME, "u4");
        ChatRoutes.apply("u5", ME);
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ActivityAddressListBinding binding = activity.binding;
        RecyclerView list = binding.rvFriends;
        layout(list);
        // Each poll lays the list out again so rows bound after the data arrives are read; "1" is
        // the header's count for u5's single application.
        waitFor(() -> texts(layout(list)).contains("Carol") && texts(list).contains("1"));
        // header row (新的朋友 with its count), then Bill, Bob, Carol
        assertTrue(texts(list).contains("新的朋友"));
        // Bill at 1 and Bob at 2 show that names sharing an initial are ordered past their first
        // letter: header 0, Bill 1, Bob 2, Carol 3.
        assertTrue(texts(list.findViewHolderForAdapterPosition(1).itemView).contains("Bill"));
        assertTrue(texts(list.findViewHolderForAdapterPosition(3).itemView).contains("Carol"));

        // the index bar holds B and C: touching its bottom (C) scrolls to Carol
        binding.indexBar.layout(0, 0, 40, 400);
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN at y=399 in a 400 px tall bar lands on its last letter, C; the list is then
        // laid out 60 px tall, so only a row or two fit and the first visible position shows where
        // it scrolled.
        binding.indexBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 399, 0));
        // a short screen, so that the list can scroll
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60);
        // Position 3 is Carol's row, the first entry under C.
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        ((LinearLayoutManager) list.getLayoutManager()).scrollToPosition(0);
        // After scrolling back to the top, position 2 is Bob; clicking it starts
        // PrivateChatActivity with his user code as targetId and his nickname as title.
        clickRow(list, 2);
        Intent chat = nextStarted();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2", chat.getStringExtra("targetId"));
        assertEquals("Bob", chat.getStringExtra("title"));
    }

    /** A Chinese name sorts under its pinyin letter: Bob, 李雷 (L), Zhang Wei. */
    @Test
    public void chineseNamesSortUnderTheirPinyinLetter() {
        // Friends are added in reverse order, so 李雷 lands at position 2, between Bob at 1 and
        // Zhang Wei at 3, only through sorting.
        ChatRoutes.addUser("u6", "李雷", "13800000006", null);
        ChatRoutes.addUser("u7", "Zhang Wei", "13800000007", null);
        ChatRoutes.befriend(ME, "u7");
        ChatRoutes.befriend(ME, "u6");
        ChatRoutes.befriend(ME, "u2");
        RecyclerView list = Robolectric.buildActivity(AddressListActivity.class).setup().get().binding.rvFriends;
        waitFor(() -> texts(layout(list)).contains("Zhang Wei"));
        assertTrue(texts(list.findViewHolderForAdapterPosition(2).itemView).contains("李雷"));
    }

    @Test
    public void anEmptyAddressBookShowsOnlyTheHeaderRows() {
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = activity.binding.rvFriends;
        waitFor(() -> texts(layout(list)).contains("新的朋友"));
        // With no friends the adapter holds one item, the header alone; the new-friends entry is
        // row 0 of the separate rv_top list, which opens NewFriendsActivity.
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(activity.findViewById(com.fenvetro.chat.R.id.rv_top), 0);
        assertEquals(NewFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
