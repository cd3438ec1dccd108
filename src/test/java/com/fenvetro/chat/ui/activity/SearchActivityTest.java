/*
 * Tests the two search screens. The address-book search filters as text is typed and opens a
 * private chat. The global search leads to SearchResultActivity and on to a user's home. setUp
 * signs in as u1, adds Bob, and adds Carol with city, sex, birthday and description; the result
 * row is checked for her city and description.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.chat.ui.fragment.PrivateChatActivity;
import com.fenvetro.user.ui.activity.OtherPersonHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        signIn();
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        Map<String, Object> carol = ChatRoutes.addUser("u3", "Carol", "13800000003", null);
        carol.put("city", "杭州");
        carol.put("sex", 1);
        carol.put("birthday", "2000-01-01");
        carol.put("description", "爱旅行");
    }

    @Test
    public void typingInTheAddressBookSearchListsMatchesLiveAndOpensTheChat() {
        // Bob is a friend and Carol only an applicant; the test expects "o" to list Bob without
        // Carol, although her name contains an o, while her full phone number lists only her.
        ChatRoutes.befriend(ME, "u2");
        ChatRoutes.apply("u3", ME);
        AddressListSearchActivity activity = Robolectric.buildActivity(AddressListSearchActivity.class).setup().get();
        RecyclerView list = activity.binding.rvView;
        // Each setText changes the query directly with no submit step, so the test only waits for
        // the list to update.
        activity.binding.etContent.setText("o");
        waitFor(() -> texts(layout(list)).contains("Bob"));
        assertFalse(texts(list).contains("Carol"));
        activity.binding.etContent.setText("13800000003");
        waitFor(() -> texts(layout(list)).contains("Carol"));
        assertFalse(texts(list).contains("Bob"));

        // Row 0 is Carol, the only match, and it opens PrivateChatActivity with u3 as targetId.
        clickRow(list, 0);
        Intent chat = nextStarted();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u3", chat.getStringExtra("targetId"));
    }

    @Test
    public void globalSearchFindsTheUserAndOpensTheirHome() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.b.setText("13800000003");
        assertEquals(View.VISIBLE, search.binding.h.getVisibility());
        assertEquals("查找用户：13800000003", search.binding.l.getText().toString());
        search.binding.h.performClick();
        Intent started = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());

        // The Intent from SearchActivity is reused, so the result screen gets whatever extras it
        // was started with.
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        RecyclerView list = result.binding.c;
        // Carol's row shows her city and description from setUp; clicking it opens
        // OtherPersonHomeActivity with id u3.
        waitFor(() -> texts(layout(list)).contains("Carol"));
        assertTrue(texts(list).contains("杭州"));
        assertTrue(texts(list).contains("爱旅行"));
        clickRow(list, 0);
        Intent home = nextStarted();
        assertEquals(OtherPersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("u3", home.getStringExtra("id"));
    }
}
