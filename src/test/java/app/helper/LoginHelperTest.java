/*
 * Logs a user in through LoginHelper and logs them out again, checking the client's state and what
 * the backend sees. One Retrofit API object, created before login, is used for both calls. Its 200
 * after login and 401 after logout show that the token is read on each request, not fixed when the
 * object is created.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.DalteRo.citybei.ui.MainActivity;
import com.DalteRo.citybei.ui.SplashVideoActivity;
import com.velradex.core.data.protocol.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.api.retrofit.RetrofitApi;
import app.data.db.UserManager;
import app.net.http.client.RetrofitClient;
import app.web.jsbridge.JsBridgeTest;
import backend.BackendServer;
import backend.Store;
import backend.UserRoutes;
import com.fenvetro.provider.db.entity.UserBean;
import core.util.AccountCache;

/** Login state: the token stored at login goes out with every request; logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {

    @Test
    public void tokenStoredAtLoginIsSentUntilLogout() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JsBridgeTest.useThisApp(app);
        // ClickGuard is a shared instance, so its blocked flag is reset before login runs.
        ClickGuard.getInstance().setClickBlocked(false);
        Map<String, Object> user = UserRoutes.addUser("13900000041", null, "Header user");
        // The integral progress endpoint returns these amounts; 3.5 is asserted below.
        user.put("obtainedAmount", 3.5);
        user.put("totalAmount", 10);
        // Maps the login token to the user's code, so the backend accepts requests that carry it.
        Store.TOKENS.put("login-token-41", String.valueOf(user.get("userCode")));
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);

        LoginHelper.login("login-token-41", "im-41");
        // Runs the navigation that login posts to the main looper, so MainActivity is already in
        // the start queue.
        ShadowLooper.idleMainLooper();
        assertEquals("login-token-41", AccountCache.getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        BaseResp<QddIntegralProgress> progress = api.fetchIntegralProgress().blockingFirst();
        assertEquals(200, progress.getCode());
        assertEquals(3.5, progress.getData().getObtainedAmount(), 0.001);

        // A row holding the token is stored so that the null check below shows logout deletes it.
        UserBean saved = new UserBean();
        saved.setToken("login-token-41");
        UserManager.getInstance().insert(saved);
        LoginHelper.logout();
        ShadowLooper.idleMainLooper();
        assertEquals("", AccountCache.getToken());
        assertNull(UserManager.getInstance().findByToken("login-token-41"));
        assertEquals(SplashVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With the stored token now empty, the same API object gets 401.
        assertEquals(401, api.fetchIntegralProgress().blockingFirst().getCode());
    }
}
