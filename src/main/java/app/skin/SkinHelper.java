/*
 * Process-wide wrapper around QMUISkinManager's default instance that persists the chosen skin
 * index through SPUtils. init must run first: it stores the Application, registers each skin pair
 * and applies the saved index, falling back to DEFAULT_SKIN_INDEX when none is stored. changeSkin
 * applies a new index and saves it, so the next init restores that index.
 */
package app.skin;

import android.app.Application;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;

import java.util.Map;

@SuppressWarnings("ALL")
public class SkinHelper {

    private Application app;

    private QMUISkinManager skinManager;

    public static final int SKIN_INDEX_FIRST = 1;

    public static final int DEFAULT_SKIN_INDEX = 2;

    public static final String SKIN_INDEX_KEY = "KEY_SP_STORE_SKIN_INDEX";

    /**
     * Lazily built singleton: the nested Holder class is initialised on the first call, so the JVM
     * creates the instance once without explicit locking.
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
        return SPUtils.getInstance().getInt(SKIN_INDEX_KEY, DEFAULT_SKIN_INDEX);
    }

    public static void saveSkinIndex(int index) {
        SPUtils.getInstance().put(SKIN_INDEX_KEY, index);
    }

    /**
     * The index is saved whatever its value, and the next init passes it straight to changeSkin.
     */
    public void changeSkin(int index) {
        QMUISkinManager.defaultInstance(app).changeSkin(index);
        saveSkinIndex(index);
    }

    public int getCurrentSkinIndex() {
        return QMUISkinManager.defaultInstance(app).getCurrentSkin();
    }

    public QMUISkinManager getSkinManager() {
        return skinManager;
    }

    public void init(Application app, Map<Integer, Integer> skinPairs) {
        this.app = app;
        skinManager = QMUISkinManager.defaultInstance(app);
        // Each map key becomes a skin index and each value is the resource registered for it.
        for (Map.Entry<Integer, Integer> entry : skinPairs.entrySet()) {
            Integer skinType = entry.getKey();
            Integer skinRes = entry.getValue();
            skinManager.addSkin(skinType, skinRes);
        }

        int savedSkinIndex = getSavedSkinIndex();
        skinManager.changeSkin(savedSkinIndex);
    }

    public void addSkinAction(String name, IQMUISkinRuleHandler skinAction) {
        QMUISkinManager.defaultInstance(app);
        QMUISkinManager.setRuleHandler(name, skinAction);
    }

    private SkinHelper() {
    }

}
