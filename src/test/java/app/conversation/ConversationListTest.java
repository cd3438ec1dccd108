/*
 * Hosts the chat module's conversation list in a plain AppCompatActivity and checks what tapping
 * each kind of row does. The test signs in and connects the IM client. It caches user info for an
 * app account, whose extra carries the app's JSON, and then delivers one message from that account
 * and one from a person. It waits for both rows, then checks the activity each tap starts. Last,
 * it checks the logout that follows a forced offline. The three private helpers are depth-first
 * searches of the view tree.
 */
package app.conversation;

import static com.fenvetro.chat.ChatTestSupport.ME;
import static com.fenvetro.chat.ChatTestSupport.layout;
import static com.fenvetro.chat.ChatTestSupport.nextStarted;
import static com.fenvetro.chat.ChatTestSupport.signIn;
import static com.fenvetro.chat.ChatTestSupport.toast;
import static com.fenvetro.chat.ChatTestSupport.texts;
import static com.fenvetro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.fenvetro.app.ui.AppWebActivity;
import com.fenvetro.chat.R;
import com.fenvetro.chat.ui.fragment.PrivateChatActivity;
import com.fenvetro.user.ui.activity.OtherPersonHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.ChatRoutes;
import chat.conversation.MessageFragment;
import core.util.AccountCache;
import io.rong.imkit.RongIM;
import io.rong.imlib.IMServerStandIn;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    /**
     * The list is laid out again on each call because a RecyclerView binds rows only when laid
     * out. That is why the waitFor loops can call this over and over until the rows appear. Only
     * attached children are searched, so a row that is off screen returns null.
     */
    private static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first RecyclerView found in depth-first tree order.
     */
    private static RecyclerView conversations(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = conversations(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAppAccountOpensTheAppAPortraitOpensTheHomeAndKickedOfflineLogsOut() {
        signIn();
        ChatRoutes.addUser("u2", "Bob", "13800000002", null);
        RongIM.connect("u1:im", null);
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("applicationId", "12");
        app.put("name", "天气");
        app.put("isReleased", 1);
        app.put("isSystemApp", 1);
        app.put("applicationType", 1);
        app.put("url", "https://pages.example/zdd/weather");
        app.put("userCode", ME);
        // what UserInfoProvider caches for an app account
        UserInfo info = new UserInfo("application:12", "天气", Uri.parse("http://127.0.0.1:9/logo.png"));
        info.setExtra(GsonUtils.toJson(app));
        RongIM.getInstance().refreshUserInfoCache(info);
        IMServerStandIn.deliver(Conversation.ConversationType.PRIVATE, "application:12", "application:12",
                TextMessage.obtain("今日晴"));
        IMServerStandIn.deliver(Conversation.ConversationType.PRIVATE, "u2", "u2", TextMessage.obtain("在吗"));
        ShadowLooper.idleMainLooper();
        // The count starts at -1, so if the callback never ran, the assertion below fails instead
        // of passing on a default 0.
        AtomicInteger appUnread = new AtomicInteger(-1);
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, "application:12",
                new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        appUnread.set(count);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The message from the app account was delivered above, yet its unread count is 0. The
        // check has no idle before it, so the callback must already have run.
        assertEquals(0, appUnread.get());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow() builds the fragment's views at once, so findViewById on the next line finds
        // the container.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageFragment.newInstance()).commitNow();
        RecyclerView list = conversations(host.findViewById(R.id.container));
        // The first wait needs both message rows. The second lets u2's row show the nickname that
        // was registered for u2.
        waitFor(() -> row(list, "今日晴") != null && row(list, "在吗") != null);
        waitFor(() -> row(list, "Bob") != null);
        assertTrue(list.isShown());

        // Tapping an app account's row starts the web activity, not a chat.
        row(list, "今日晴").performClick();
        Intent web = nextStarted();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/zdd/weather?token=tok-u1&userCode=u1", web.getStringExtra("KEY_WEB_URL"));

        // findPortrait takes the first ImageView in the row in tree order. A tap on it opens u2's
        // home page, while a tap on the row opens the private chat.
        findPortrait(row(list, "在吗")).performClick();
        Intent home = nextStarted();
        assertEquals(OtherPersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("u2", home.getStringExtra("id"));
        row(list, "在吗").performClick();
        assertEquals(PrivateChatActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After a kick the test expects the toast, an emptied token and a start of the splash
        // screen.
        IMServerStandIn.kickOffline();
        ShadowLooper.idleMainLooper();
        assertEquals("登陆过期", toast());
        assertTrue(AccountCache.getToken().isEmpty());
        assertTrue(nextStarted().getComponent().getClassName().endsWith("SplashVideoActivity"));
    }

    private static View findPortrait(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPortrait(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
