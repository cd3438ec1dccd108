/*
 * Checks the intro video screen: the bundled clip plays, and the next button either asks for the
 * permissions in PermissionConstants and opens login once they are granted, or opens login
 * directly when ClickGuard is blocked as in review mode. The click guard is a shared singleton, so
 * each test sets it first and the review test clears it again at the end.
 */
package com.DalteRo.citybei.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.DalteRo.citybei.R;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvetro.user.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.city.main.config.permission.PermissionConstants;
import app.helper.ClickGuard;

@RunWith(RobolectricTestRunner.class)
public class SplashVideoActivityTest {

    @Before
    public void setUp() {
        LaunchSteps.useThisApplication();
    }

    @Test
    public void theIntroClipPlaysAndNextAsksForPermissionsThenOpensLogin() throws IOException {
        ClickGuard.getInstance().setClickBlocked(false);
        SplashVideoActivity activity = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();
        assertTrue(((VideoView) activity.findViewById(R.id.player)).isPlaying());
        // A positive duration read from the clip's own header shows that the raw resource is a
        // real, non-empty video.
        assertTrue(clipMillis(activity) > 0);

        activity.findViewById(R.id.btn_next).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(SplashVideoActivity.PERMISSION_REQUEST_CODE, asked.requestCode);
        assertArrayEquals(PermissionConstants.PERMISSIONS, asked.requestedPermissions);
        // Robolectric records the permission request as a started activity with the platform's
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Grants are applied to the application shadow. The result callback is then fed by hand
        // with one PERMISSION_GRANTED per requested permission, as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PERMISSIONS);
        int[] granted = new int[PermissionConstants.PERMISSIONS.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(LoginActivity.class.getName(), LaunchSteps.nextStarted(2000).getComponent().getClassName());
    }

    /** The clip the screen plays, read as an mp4: its movie header's duration in ms. */
    private static long clipMillis(SplashVideoActivity activity) throws IOException {
        byte[] clip;
        try (InputStream in = activity.getResources().openRawResource(R.raw.splash_video)) {
            clip = in.readAllBytes();
        }
        // ISO-8859-1 maps each byte to exactly one char, so string indices are byte offsets into
        // clip. An mp4 begins with a 4-byte box size followed by the ftyp tag.
        String boxes = new String(clip, StandardCharsets.ISO_8859_1);
        assertTrue(boxes.startsWith("ftyp", 4));
        // after the "mvhd" tag: version and flags, created, modified, timescale, duration
        int header = boxes.indexOf("mvhd");
        assertTrue(header > 0);
        ByteBuffer mp4 = ByteBuffer.wrap(clip);
        // In the version-0 layout with 32-bit fields, timescale sits 16 bytes and duration 20
        // bytes past the start of the tag; for example, duration 30000 at timescale 1000 gives
        // 30000 * 1000 / 1000 = 30000 ms. The 1000L widens the product to long before dividing.
        return mp4.getInt(header + 20) * 1000L / mp4.getInt(header + 16);
    }

    @Test
    public void inReviewModeNextOpensLoginWithoutAskingForPermissions() {
        ClickGuard.getInstance().setClickBlocked(true);
        SplashVideoActivity activity = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();

        activity.findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(LoginActivity.class.getName(), LaunchSteps.nextStarted(2000).getComponent().getClassName());
        ClickGuard.getInstance().setClickBlocked(false);
    }
}
