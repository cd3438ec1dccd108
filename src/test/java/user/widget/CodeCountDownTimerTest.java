/*
 * Runs CodeCountDownTimer against a TextView under Robolectric, advancing the main looper's clock
 * to check that the view is disabled and shows a seconds count during the countdown, then enabled
 * again with its fixed label once it ends.
 */
package user.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodeCountDownTimerTest {

    @Test
    public void countsDownOnTheButtonThenRestoresIt() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new CodeCountDownTimer(60_000, 1_000, button).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("\\d+s"));
        // Elapsed time is now 70.5 s, past the 60 s total, so the finish step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
