/*
 * Exercises a private chat end to end. A RongIM route to a conversation must land on the app's own
 * PrivateChatActivity. Typing and pressing send must hand exactly one text message to the IM
 * server's outgoing listener. A message delivered from the other side must then show next to it.
 * find walks the container's view tree, so the test reaches the input and the send button by type
 * rather than by id.
 */
package com.fenvetro.chat.ui.fragment;

import static com.fenvetro.chat.ChatTestSupport.ME;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.shows;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.fenvetro.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IMServerStandIn;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatActivityTest {

    @Test
    public void aFriendsChatOpensInTheAppsScreenSendsAndReceives() {
        signIn();
        List<Message> sent = new ArrayList<>();
        // Collects each outgoing message, so its count, target, sender and text can be checked
        // after the send.
        IMServerStandIn.setOutgoingListener(sent::add);
        // Opens the IM session that the logout at the end of the test closes.
        RongIM.connect("u1:im", null);
        Bundle title = new Bundle();
        // The title extra becomes the chat screen's header text.
        title.putString("title", "Bob");
        RouteUtils.routeToConversationActivity(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.PRIVATE, "u2", title);
        Intent started = nextStarted();
        assertEquals(PrivateChatActivity.class.getName(), started.getComponent().getClassName());

        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class, started).setup().get();
        assertEquals("Bob", chat.binding.titleView.getText().toString());
        EditText input = find(chat.findViewById(R.id.container), EditText.class);
        input.setText("你好 Bob");
        find(chat.findViewById(R.id.container), Button.class).performClick();
        // Runs the main-looper tasks queued by the send, so the listener has the message before
        // the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent.size());
        assertEquals("u2", sent.get(0).getTargetId());
        assertEquals(ME, sent.get(0).getSenderUserId());
        assertEquals("你好 Bob", ((TextMessage) sent.get(0).getContent()).getContent());

        // Delivers a reply from u2 into the same private conversation; idling again lets the
        // screen render it.
        IMServerStandIn.deliver(Conversation.ConversationType.PRIVATE, "u2", "u2", TextMessage.obtain("在呢"));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(chat, "你好 Bob"));
        assertTrue(shows(chat, "在呢"));
        RongIMClient.getInstance().logout();
    }

    /**
     * Depth-first, with children in order: returns the view itself if it matches, otherwise the
     * first match among its descendants, or null when the tree holds none.
     */
    @SuppressWarnings("unchecked")
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
