package app.skin;

import android.app.Application;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import g.g.a.c.x0;

import java.util.Map;

@SuppressWarnings("ALL")
public class SkinHelper {

    private Application app;

    private QMUISkinManager skinManager;

    public static final int SKIN_INDEX_FIRST = 1;

    public static final int DEFAULT_SKIN_INDEX = 2;

    public static final String SKIN_INDEX_KEY = "KEY_SP_STORE_SKIN_INDEX";

    /**
     * The holder class builds the instance on the first call, and JVM class initialization makes
     * that thread-safe.
     */
    public static SkinHelper getInstance() {
        return Holder.get();
    }

    private static final class Holder {
        private static final SkinHelper INSTANCE = new SkinHelper();

        private Holder() {
        }

        public static SkinHelper get() {
            return INSTANCE;
        }
    }

    public static int getSavedSkinIndex() {
        return x0.i().n(SKIN_INDEX_KEY, DEFAULT_SKIN_INDEX);
    }

    public static void saveSkinIndex(int index) {
        x0.i().x(SKIN_INDEX_KEY, index);
    }

    /**
     * Requires init to have run, since app is only set there.
     */
    public void changeSkin(int index) {
        QMUISkinManager.i(app).e(index);
        // Saved after applying, so init restores the same skin on the next start.
        saveSkinIndex(index);
    }

    public int getCurrentSkinIndex() {
        return QMUISkinManager.i(app).l();
    }

    public QMUISkinManager getSkinManager() {
        return skinManager;
    }

    public void init(Application app, Map<Integer, Integer> skinPairs) {
        this.app = app;
        skinManager = QMUISkinManager.i(app);
        // All skins are registered before the saved index is applied; a saved index should be one
        // of the map keys.
        for (Map.Entry<Integer, Integer> entry : skinPairs.entrySet()) {
            Integer skinType = entry.getKey();
            Integer skinRes = entry.getValue();
            skinManager.c(skinType, skinRes);
        }

        int savedSkinIndex = getSavedSkinIndex();
        skinManager.e(savedSkinIndex);
    }

    public void addSkinAction(String name, g.g0.a.m.l.a skinAction) {
        QMUISkinManager.i(app);
        QMUISkinManager.E(name, skinAction);
    }

    private SkinHelper() {
    }

}
