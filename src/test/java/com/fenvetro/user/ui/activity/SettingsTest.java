/*
 * Walks the settings screen and checks which activity each row starts, building a started screen
 * when its content is checked. The first test also follows the security page to the pay password
 * screen and toggles night mode, reading which check mark is visible. The second binds an Alipay
 * account with an SMS code, refusing a wrong code before accepting the issued one, then uses the
 * same row again to reach the detail screen. The last test fills the disk cache before the
 * settings screen is set up and reads the size it shows.
 */
package com.fenvetro.user.ui.activity;

import static com.fenvetro.user.UserSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.fenvetro.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Settings and its sub-pages; the Alipay account (bind, then view). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsRowsOpenTheirPages() {
        UserSession.signIn("13800000281", "Qian");
        // Built without an intent, so the signed-in session alone supplies the phone number
        // checked on the security page.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.binding.layoutAccountSecurity.performClick();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                nextStarted(AccountSecurityActivity.class)).setup().get();
        assertEquals("13800000281", security.binding.tvPhone.getText().toString());
        security.binding.layoutPayPassword.performClick();
        // With true as the default, this passes only when the intent carries is_edit and it is
        // false.
        assertFalse(nextStarted(EditPayPwdActivity.class).getBooleanExtra("is_edit", true));

        setting.binding.layoutNotice.performClick();
        // The notice row's start is picked up only after the main looper is idled; the privacy row
        // that follows needs no idle.
        ShadowLooper.idleMainLooper();
        nextStarted(NoticeActivity.class);
        setting.binding.layoutPrivacySetting.performClick();
        nextStarted(PrivacySettingActivity.class);

        setting.binding.layoutAbout.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(AboutActivity.class)).setup().get();
        assertEquals("Version " + AppUtils.getAppVersionName(), about.binding.tvVersion.getText().toString());

        setting.binding.layoutNightMode.performClick();
        Intent night = nextStarted(NightModeActivity.class);
        NightModeActivity mode = Robolectric.buildActivity(NightModeActivity.class, night).setup().get();
        // Day mode starts checked. Turning night mode on shows its mark and hides the day one, and
        // turning it off shows the day mark again.
        assertEquals(View.VISIBLE, mode.binding.ivDayModeChecked.getVisibility());
        mode.binding.btnNightModeOn.performClick();
        assertEquals(View.VISIBLE, mode.binding.ivNightModeChecked.getVisibility());
        assertEquals(View.GONE, mode.binding.ivDayModeChecked.getVisibility());
        mode.binding.btnNightModeOff.performClick();
        assertEquals(View.VISIBLE, mode.binding.ivDayModeChecked.getVisibility());
    }

    @Test
    public void alipayAccountIsBoundWithTheSmsCodeThenShown() {
        java.util.Map<String, Object> user = UserSession.signIn("13800000271", "Feng");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.layoutAlipay.performClick();
        BindAliPayAccountActivity bind = Robolectric.buildActivity(BindAliPayAccountActivity.class,
                nextStarted(BindAliPayAccountActivity.class)).setup().get();
        bind.binding.etAccount.setText("feng@alipay.example");
        bind.binding.etName.setText("冯一");
        bind.binding.etPhone.setText("13800000272");
        bind.binding.tvSendCode.performClick();
        // Idling 1600 ms of main-looper time runs any delayed work queued by the send-code tap
        // before the issued code is polled.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        com.fenvetro.user.UserSession.await("SMS code", () -> backend.UserRoutes.SMS_CODES.containsKey("13800000272"));
        // Picks a code that surely differs from the issued one: 111111 if the server sent 000000,
        // and 000000 otherwise, so the refusal toast is certain.
        bind.binding.etCode.setText("000000".equals(backend.UserRoutes.SMS_CODES.get("13800000272")) ? "111111" : "000000");
        bind.binding.btnSubmit.performClick();
        com.fenvetro.user.UserSession.await("refusal", () -> "验证码错误".equals(UserSession.lastToast()));
        // The issued code is read back from the backend's SMS_CODES map, so the test never depends
        // on its value.
        bind.binding.etCode.setText(backend.UserRoutes.SMS_CODES.get("13800000272"));
        bind.binding.btnSubmit.performClick();
        // Binding is done when the acknowledgement button text appears in the window, and tapping
        // it must finish the bind screen.
        com.fenvetro.user.UserSession.await("bound", () -> app.city.CityTestSupport.hasText(bind.getWindow().getDecorView(), "我知道了"));
        UserSession.clickText(bind, "我知道了");
        assertEquals(true, bind.isFinishing());

        // Once an account is bound, the same row starts the detail screen instead of the bind
        // screen.
        setting.binding.layoutAlipay.performClick();
        Intent detail = nextStarted(AliPayAccountDetailActivity.class);
        AliPayAccountDetailActivity shown = Robolectric.buildActivity(AliPayAccountDetailActivity.class, detail).setup().get();
        assertEquals("feng@alipay.example", shown.binding.tvAccount.getText().toString());
        assertEquals("冯一", shown.binding.tvName.getText().toString());
    }

    @Test
    public void cacheSizeIsShownInMegabytes() {
        UserSession.signIn("13800000282", "Sun");
        // 3 MiB in the disk cache
        com.blankj.utilcode.util.CacheDiskStaticUtils.put("settings-cache", new byte[3 * 1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // 3 * 1024 * 1024 = 3145728 bytes must read as the whole number 3 with an M suffix.
        assertEquals("3M", setting.binding.tvCacheSize.getText().toString());
    }
}
