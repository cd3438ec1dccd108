package app.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.fenvetro.user.ui.activity.NightModeActivity;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.helper.ThemeUtils;
import backend.BackendServer;

/** Night mode: the switch re-skins the app (a screen's background and texts), and the choice is saved and restored at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SkinHelperTest {

    @Test
    public void nightModeSwitchesTheSkinAndStaysSwitched() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        QMUISkinManager skins = QMUISkinManager.defaultInstance(app);
        NightModeActivity screen = Robolectric.buildActivity(NightModeActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.binding.ivDayModeChecked.getVisibility());
        assertEquals(View.GONE, screen.binding.ivNightModeChecked.getVisibility());

        View root = screen.findViewById(android.R.id.content);
        root = ((android.view.ViewGroup) root).getChildAt(0);
        int dayBackground = ((ColorDrawable) root.getBackground()).getColor();
        int dayText = screen.binding.btnNightModeOn.getCurrentTextColor();

        screen.binding.btnNightModeOn.performClick();
        // what the screen shows changes with the skin: its background and its texts
        assertNotEquals(dayBackground, ((ColorDrawable) root.getBackground()).getColor());
        assertNotEquals(dayText, screen.binding.btnNightModeOn.getCurrentTextColor());
        // and the status bar's colour band lies above the screen, not over its title
        assertEquals(BarUtils.getStatusBarHeight(), ((android.view.ViewGroup.MarginLayoutParams) root.getLayoutParams()).topMargin);
        assertEquals(SkinHelper.SKIN_INDEX_FIRST, skins.getCurrentSkin());
        assertTrue(ThemeUtils.isNightMode());
        assertEquals(View.VISIBLE, screen.binding.ivNightModeChecked.getVisibility());
        assertEquals(View.GONE, screen.binding.ivDayModeChecked.getVisibility());

        // the next start: the saved index is applied again, and the screen shows it
        skins.changeSkin(SkinHelper.DEFAULT_SKIN_INDEX);
        Map<Integer, Integer> styles = new HashMap<>();
        styles.put(1, com.velradex.core.R.style.CoreSkinDark);
        styles.put(2, com.velradex.core.R.style.CoreSkinLight);
        SkinHelper.getInstance().init(app, styles);
        assertEquals(SkinHelper.SKIN_INDEX_FIRST, skins.getCurrentSkin());
        NightModeActivity reopened = Robolectric.buildActivity(NightModeActivity.class).setup().get();
        assertEquals(View.VISIBLE, reopened.binding.ivNightModeChecked.getVisibility());

        reopened.binding.btnNightModeOff.performClick();
        assertEquals(SkinHelper.DEFAULT_SKIN_INDEX, skins.getCurrentSkin());
        assertEquals(SkinHelper.DEFAULT_SKIN_INDEX, SkinHelper.getSavedSkinIndex());
        assertFalse(ThemeUtils.isNightMode());
    }
}
