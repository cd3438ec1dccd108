package com.fenvetro.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.db.UserManager;
import backend.BackendServer;
import backend.ChatRoutes;
import backend.VideoRoutes;
import com.fenvetro.provider.db.entity.UserBean;
import core.util.AccountCache;

/** Shared steps of the video-area tests: a signed-in user, waiting, the texts a user sees. */
public final class VideoTestSupport {

    public static final String ME = "v-me";

    private VideoTestSupport() {
    }

    public static void signIn() {
        BackendServer.start();
        pointRouterAtThisApp();
        ChatRoutes.reset();
        VideoRoutes.reset();
        ChatRoutes.addUser(ME, "Me", "13900000001", "tok-video");
        AccountCache.setToken("tok-video");
        if (UserManager.getInstance().findByToken("tok-video") == null) {
            UserBean me = new UserBean();
            me.setToken("tok-video");
            me.setUserCode(ME);
            me.setNickname("Me");
            UserManager.getInstance().insert(me);
        }
    }

    /**
     * ARouter is initialised once per JVM and keeps the first test's Application; routes opened
     * without a context (navigation()) must start on this test's Application to be seen.
     */
    public static void pointRouterAtThisApp() {
        try {
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the next started activity (routes may pass interceptors off the main thread). */
    public static Intent waitStarted() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted()) != null);
        return found[0];
    }

    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }
}
