/*
 * Checks that with app notifications turned off, the notice manager shows a prompt whose setting
 * button opens the system's per-app notification settings for this package and then goes away, and
 * that a second call does not show it again.
 */
package chat.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoticeSettingManagerTest {

    @Test
    public void withNotificationsOffThePromptShowsOnceAndOpensTheSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric's notification manager shadow reports notifications as disabled, the case
        // the prompt is for.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // what MainActivity does when the chat tab is selected
        NoticeSettingManager.getInstance().showNoticeIfDisabled(activity);
        ShadowLooper.idleMainLooper();
        View setting = activity.getWindow().getDecorView().findViewById(R.id.btn_setting);
        assertNotNull(setting);
        setting.performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // The prompt is gone after the tap, and the repeated call below must not bring it back on
        // the same activity.
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.btn_setting));

        NoticeSettingManager.getInstance().showNoticeIfDisabled(activity);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.btn_setting));
    }
}
