package com.DalteRo.citybei.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.UserRoutes;
import core.util.AccountCache;

/** Steps the launch tests and the start runner share: a signed-in user, waiting for the app's own navigation. */
public final class LaunchSteps {

    private LaunchSteps() {
    }

    /**
     * ARouter keeps the context of the first Application it was initialised with; Robolectric makes a
     * new one for each test, so navigation() without a context would start screens on a stale one.
     */
    public static void useThisApplication() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user the backend stand-in knows, signed in on this device (API token and IM token stored). */
    public static Map<String, Object> signIn(String name, boolean firstLogin) {
        BackendServer.start();
        Map<String, Object> user = UserRoutes.addUser("1380000" + (1000 + Store.USERS.size()), null, name);
        String id = (String) user.get("userCode");
        user.put("firstLogin", firstLogin);
        user.put("rewardAmount", "8.88");
        Store.TOKENS.put("t-" + id, id);
        AccountCache.setToken("t-" + id);
        AccountCache.setRongToken(id + ":im");
        return user;
    }

    /** Lets time pass on the main looper (animations, delays) while network calls run, until done() holds. */
    public static boolean waitFor(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** The next activity the app starts, waiting for it; null when none is started in time. */
    public static Intent nextStarted(long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The system permission prompt is not one of the app's screens.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()), timeoutMs);
        if (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
            return null;
        }
        return next[0];
    }

    /** The popup of this type showing over the activity (XPopup puts it in the window's decor view), or null. */
    public static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends BasePopupView> T find(View view, Class<T> type) {
        if (type.isInstance(view) && ((BasePopupView) view).isShow()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user taps "allow" on the system permission prompt the screen raised last. */
    public static void allowAskedPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** The launcher's intent, as Android sends it. */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }
}
