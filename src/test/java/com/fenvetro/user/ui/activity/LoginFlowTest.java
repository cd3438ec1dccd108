/*
 * Exercises the login paths: accepting the agreement on first run, phone plus SMS code, a new
 * phone that must then bind WeChat, a new WeChat account that must then bind a phone, and logout
 * from settings. setUp starts the backend, clears the cached login, unblocks the click guard,
 * grants location permissions and detaches the fixed WeChat union id from every stored user, so
 * each test sees that account as new. requestCode and awaitLogin are shared steps. The first
 * returns the code the backend recorded for a number. The second checks that the saved token maps
 * to the expected phone, that the IM token matches, and that the main screen opened.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.await;
import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalteRo.citybei.ui.MainActivity;
import com.DalteRo.citybei.ui.SplashActivity;
import com.DalteRo.citybei.ui.SplashVideoActivity;
import com.fenvetro.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.Map;

import com.fenvetro.user.UserSession;

import app.helper.ClickGuard;
import backend.BackendServer;
import backend.Store;
import backend.UserRoutes;
import core.util.AccountCache;

/** The agreement, phone + SMS login, WeChat login, bind phone, bind WeChat, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Robolectric's application, used in setUp to grant the location permissions.
     */
    private Application app;

    @Before
    public void setUp() {
        BackendServer.start();
        UserSession.useThisApplication();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Clicks in these tests come in quick succession, so the guard is unblocked to keep them
        // from being ignored.
        ClickGuard.getInstance().setClickBlocked(false);
        // Every test starts with an empty token; awaitLogin and the error-path assertion depend on
        // that.
        AccountCache.clearLoginInfo();
        // The WeChat stand-in signs in as one fixed account: start each test with it unbound.
        Store.USERS.values().forEach(u -> u.remove("unionId", "standin-unionid"));
    }

    /** Types the phone, passes the captcha and waits for the SMS code the stand-in issued. */
    private String requestCode(TextView phone, View send, String number) {
        // Dropping any earlier code for the number makes the wait below see only the code issued
        // by this request.
        UserRoutes.SMS_CODES.remove(number);
        phone.setText(number);
        send.performClick();
        // Moves the main looper 1600 ms forward so delayed work after the send click, such as the
        // captcha step, runs.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // Waits until the backend has stored a code and the send button's label has changed from
        // its initial text, which shows the app accepted the request.
        await("SMS code", () -> UserRoutes.SMS_CODES.containsKey(number) && !"获取验证码".contentEquals(((TextView) send).getText()));
        return UserRoutes.SMS_CODES.get(number);
    }

    private void awaitLogin(String phone) {
        // A non-empty cached token means the login response was saved.
        await("login", () -> !AccountCache.getToken().isEmpty());
        // Maps the cached token back through Store.TOKENS to the user record, so the check is
        // against the account the backend issued it for.
        Map<String, Object> user = Store.USERS.get(Store.TOKENS.get(AccountCache.getToken()));
        assertEquals(phone, user.get("phone"));
        // The IM token the backend gives is "im" followed by the user code, so a mismatch means a
        // different account was saved.
        assertEquals("im" + user.get("userCode"), AccountCache.getRongToken());
        nextStarted(MainActivity.class);
    }

    @Test
    public void agreeingOnFirstRunIsRememberedAndEntersTheApp() {
        // setUp cleared the cache, so the splash starts with the agreement not yet accepted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(AccountCache.isAgreed());
        splash.showUserAgreement();
        // Idling lets the agreement dialog appear so btn_agree can be found.
        ShadowLooper.idleMainLooper();
        splash.findViewById(R.id.btn_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AccountCache.isAgreed());
        nextStarted(SplashVideoActivity.class);
    }

    @Test
    public void phoneLoginWithTheIssuedCodeSavesTheLogin() {
        // The phone is registered beforehand, so verification leads straight to login instead of a
        // binding screen.
        UserRoutes.addUser("13800000031", "union-31", "Alice");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.btnPhoneLogin.performClick();
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, nextStarted(PhoneLoginActivity.class)).setup().get();
        String code = requestCode(screen.binding.phoneEdit, screen.binding.sendCodeText, "13800000031");

        // Picks a code certain to differ from the issued one: 654321 if the issued code is 123456,
        // otherwise 123456.
        screen.binding.codeEdit.setText(code.equals("123456") ? "654321" : "123456");
        screen.binding.bindButton.performClick();
        await("error toast", () -> "验证码错误".equals(UserSession.lastToast()));
        // A rejected code must leave the token empty.
        assertEquals("", AccountCache.getToken());

        screen.binding.codeEdit.setText(code);
        screen.binding.bindButton.performClick();
        awaitLogin("13800000031");
    }

    @Test
    public void newPhoneGoesOnToBindWechatWhichLogsIn() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        String code = requestCode(screen.binding.phoneEdit, screen.binding.sendCodeText, "13800000035");
        screen.binding.codeEdit.setText(code);
        screen.binding.bindButton.performClick();
        // An unregistered phone is routed to BindWechatActivity, with the phone and response code
        // 4002 as extras.
        Intent bind = nextStarted(BindWechatActivity.class);
        assertEquals("13800000035", bind.getStringExtra("phone_num"));
        assertEquals(4002, bind.getIntExtra("respond_code", 0));

        BindWechatActivity wechat = Robolectric.buildActivity(BindWechatActivity.class, bind).setup().get();
        // After the click on binding.c, the test expects a login for this phone and the fixed
        // union id on its record.
        wechat.binding.c.performClick();
        awaitLogin("13800000035");
        assertEquals("standin-unionid", UserRoutes.findUser("phone", "13800000035").get("unionId"));
    }

    @Test
    public void newWechatAccountBindsAPhoneAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the fixed union id bound to no user, WeChat login asks for a phone and passes the
        // WeChat data as the wx_map extra.
        login.binding.btnLogin.performClick();
        Intent bind = nextStarted(BindPhoneActivity.class);
        assertEquals("standin-unionid", ((HashMap<?, ?>) bind.getSerializableExtra("wx_map")).get("unionId"));

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // On this screen the phone field, send view, code field and submit view are f, i, g and c
        // of the binding.
        String code = requestCode(screen.binding.f, screen.binding.i, "13800000024");
        screen.binding.g.setText(code);
        screen.binding.c.performClick();
        awaitLogin("13800000024");
        assertEquals("standin-unionid", UserRoutes.findUser("phone", "13800000024").get("unionId"));
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToTheSplash() {
        // Tokens are written to the cache directly, so the test needs no login first.
        AccountCache.setToken("tk-logout");
        AccountCache.setRongToken("im-logout");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.layoutLogout.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = setting.findViewById(R.id.rv_account);
        // Measuring and laying out makes the RecyclerView create its child views; without this,
        // getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Taps the row at index 1 of the account list shown after the logout tap; the assertions
        // below expect both tokens cleared and the splash video screen started.
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", AccountCache.getToken());
        assertEquals("", AccountCache.getRongToken());
        nextStarted(SplashVideoActivity.class);
    }
}
