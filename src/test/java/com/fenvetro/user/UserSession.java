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

    /** Registers a user with the backend stand-in and signs in as it (token, IM token, user record). */
    public static Map<String, Object> signIn(String phone, String nickname) {
        BackendServer.start();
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
        UserManager.getInstance().insert(bean);
    }

    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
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
