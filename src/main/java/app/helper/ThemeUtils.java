package app.helper;

import app.skin.SkinHelper;

/**
 * Theme questions answered from the saved skin index: index 2 (the default) is the light skin,
 * SkinHelper.SKIN_INDEX_FIRST (1) the dark (night) skin.
 */
public class ThemeUtils {
    private static final int LIGHT_SKIN_INDEX = SkinHelper.DEFAULT_SKIN_INDEX;

    public static boolean isLightTheme() {
        return SkinHelper.getSavedSkinIndex() == LIGHT_SKIN_INDEX;
    }

    public static boolean isLightMode() {
        return isLightTheme();
    }

    public static boolean isWhiteSkin() {
        return isLightTheme();
    }

    public static boolean isNightMode() {
        return !isLightTheme();
    }

    /**
     * The dark-font (status bar) mode of the light skin: its callers pick dark texts and light
     * borders for it.
     */
    public static boolean isDarkMode() {
        return isLightTheme();
    }

    /**
     * A skin other than the default light one is in use.
     */
    public static boolean isCustomTheme() {
        return isNightMode();
    }

    public static boolean isCustomStatusBar() {
        return isNightMode();
    }

    public static void enableNightMode() {
        SkinHelper.getInstance().changeSkin(SkinHelper.SKIN_INDEX_FIRST);
    }

    public static void disableNightMode() {
        SkinHelper.getInstance().changeSkin(LIGHT_SKIN_INDEX);
    }
}
