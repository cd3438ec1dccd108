package app.city;

import static org.junit.Assert.fail;

import com.fenvetro.provider.db.entity.UserBean;

import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.data.db.UserManager;
import backend.BackendServer;
import backend.Store;
import core.util.AccountCache;

/** Signs a made-up user in, on the app side and in the backend stand-in; waits for results. */
public final class CityTestSupport {

    private CityTestSupport() {
    }

    public static String signIn(String nickname) {
        BackendServer.start();
        String id = Store.nextId();
        String token = "tok-" + id;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("nickname", nickname);
        Store.USERS.put(id, user);
        Store.TOKENS.put(token, id);
        AccountCache.setToken(token);
        UserBean bean = new UserBean();
        bean.setId(Long.valueOf(id));
        bean.setToken(token);
        bean.setNickname(nickname);
        bean.setUserCode("u" + id);
        user.put("userCode", "u" + id);
        UserManager.getInstance().insert(bean);
        return id;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next activity started from the given activity or from the application. */
    public static android.content.Intent nextStarted(android.app.Activity from) {
        android.content.Intent i = from == null ? null : org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return i != null ? i : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets an activity missing from AndroidManifest.xml be started (the lead adds the entry). */
    public static void declare(Class<?> activity) {
        android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
        info.name = activity.getName();
        info.packageName = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addOrUpdateActivity(info);
    }
}
