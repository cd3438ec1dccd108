package com.fenvetro.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenvetro.provider.db.entity.UserBean;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.data.db.UserManager;
import backend.BackendServer;
import backend.Store;
import backend.UserRoutes;
import core.util.AccountCache;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the user area: a signed-in user as the login leaves it, and waiting on the UI. */
public final class UserSession {
    private UserSession() {
    }

    /**
     * Points ARouter's context-free navigation at this test's application: ARouter keeps the
     * context of the first init in the process, and each Robolectric test has a new application.
     */
    public static void useThisApplication() {
        com.DalteRo.citybei.ui.LaunchSteps.useThisApplication();
    }

    /** The last view with this id in the window (popups are added after the screen's content). */
    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> T lastById(Activity activity, int id) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found.isEmpty() ? null : (T) found.get(found.size() - 1);
    }

    private static void collect(android.view.View view, int id, java.util.List<android.view.View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the view in the window showing exactly this text (popup buttons have no ids). */
    public static void clickText(Activity activity, String text) {
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), android.view.View.NO_ID, all);
        collect(activity.getWindow().getDecorView(), 0, all);
        for (android.view.View view : all) {
            if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Lays a list out at phone size so its rows exist and take clicks. */
    public static androidx.recyclerview.widget.RecyclerView laidOut(androidx.recyclerview.widget.RecyclerView rows) {
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view). */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.view.View view = toast.getView();
        android.widget.TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Registers a user with the backend stand-in and signs in as it (token, IM token, user record). */
    public static Map<String, Object> signIn(String phone, String nickname) {
        BackendServer.start();
        useThisApplication();
        Map<String, Object> user = UserRoutes.addUser(phone, "union-" + phone, nickname);
        String token = "tk-test-" + user.get("userCode");
        Store.TOKENS.put(token, (String) user.get("userCode"));
        AccountCache.setToken(token);
        AccountCache.setRongToken("im" + user.get("userCode"));
        saveRecord(user);
        return user;
    }

    /** Stores the user's record in the app's database, as the main screen does after login. */
    public static void saveRecord(Map<String, Object> user) {
        Gson gson = new Gson();
        UserBean bean = gson.fromJson(gson.toJson(user), UserBean.class);
        bean.setToken(AccountCache.getToken());
        UserBean stored = UserManager.getInstance().findByToken(AccountCache.getToken());
        if (stored != null) {
            bean.setId(stored.getId());
        }
        UserManager.getInstance().insert(bean);
    }

    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + lastToast());
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start the screen, skipping others started meanwhile. */
    public static Intent nextStarted(Class<? extends Activity> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0] != null && expected.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }
}
