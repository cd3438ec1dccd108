/*
 * Shared helpers for the chat Robolectric tests. signIn seeds the backend routes and the local
 * account state so that screens act as user u1. The other methods read or drive the UI. The read
 * helpers walk the view tree and collect text from visible TextViews, and layout, shows and
 * clickRow first measure and lay views out at 1080 by 1920 so that RecyclerView binds its rows.
 * Asynchronous work is awaited by polling a condition while idling the main looper, and
 * nextStarted reads what the application started once the looper has run.
 */
package com.fenvetro.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.provider.db.entity.UserBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.data.db.UserManager;
import backend.BackendServer;
import backend.ChatRoutes;
import core.util.AccountCache;

/** Signs in "me" (u1, Alice) on the backend stand-in and offers the waits the chat tests share. */
public final class ChatTestSupport {
    /**
     * User code of the signed-in user; tests pass it to ChatRoutes as one side of friendships,
     * applications, videos and moments.
     */
    public static final String ME = "u1";

    private ChatTestSupport() {
    }

    /**
     * Order matters: the router points at this test's Application before anything routes, the
     * server starts before ChatRoutes is reset, and u1 is added only after the reset. The token
     * put into AccountCache is the same tok-u1 registered for u1 with ChatRoutes.
     */
    public static void signIn() {
        pointRouterAtThisApp();
        BackendServer.start();
        ChatRoutes.reset();
        ChatRoutes.addUser(ME, "Alice", "13800000001", "tok-u1");
        AccountCache.setToken("tok-u1");
        AccountCache.setRongToken("u1:im");
        // The local user row is inserted only when none has this token yet, so a row left in the
        // database is not inserted twice; its id comes from backend.Store for the same user code.
        if (UserManager.getInstance().findByToken("tok-u1") == null) {
            UserBean me = new UserBean();
            me.setToken("tok-u1");
            me.setId((long) backend.Store.userId(ME));
            me.setUserCode(ME);
            me.setNickname("Alice");
            UserManager.getInstance().insert(me);
        }
    }

    /**
     * ARouter keeps the Application of its first init; each test has a new one, so routes opened
     * without a context must start from this test's.
     */
    public static void pointRouterAtThisApp() {
        com.DalteRo.citybei.ui.LaunchSteps.useThisApplication();
    }

    /** The text of the latest toast (plain or with a custom view). */
    public static String toast() {
        // Idles the main looper for 100 ms first, so a toast posted by a click or callback that
        // just ran has been shown.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // getTextOfLatestToast gives null for a toast built with a custom view; the text is then
        // every visible TextView inside that view, joined with no separator.
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            text = String.join("", texts(toast.getView()));
        }
        return text;
    }

    /**
     * Polls until the condition holds, with a 10 second limit on the wall clock; each round
     * advances the main looper by 50 ms and sleeps 20 ms so that work on other threads can post
     * its results back.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever is still queued once the condition holds, so assertions made
        // right after see settled views.
        ShadowLooper.idleMainLooper();
    }

    /** Every text shown under the view (laid-out RecyclerView rows included). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Depth-first and pre-order: a view that is not VISIBLE (INVISIBLE or GONE) is skipped
     * together with its whole subtree, and texts come out in child order.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Lays the decor view out at 1080x1920 before reading so that RecyclerView rows are bound,
     * then matches by substring, so "Bob" also matches "Bob Smith".
     */
    public static boolean shows(Activity activity, String text) {
        activity.getWindow().getDecorView().measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Measures and lays the view out on a phone-sized screen; returns it. */
    public static <T extends View> T layout(T view) {
        // EXACTLY specs force the full size whatever the layout params say; a RecyclerView binds
        // view holders only for the rows that fit in this height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Lays out the list and clicks its row at position (its item view). */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out within the
        // 1920 px height, so the position must fall on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles the looper first so that startActivity calls queued by a click have run; each call
     * takes one started intent and returns null when none is left.
     */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }
}
