package com.DalteRo.citybei;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;
import com.mirinor.mob.QbManager;
import com.taobao.sophix.SophixManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.conversation.RongInitializer;
import app.data.db.DatabaseManager;
import app.skin.SkinHelper;
import app.video.AppContext;

/**
 * The app's Application (named in AndroidManifest.xml): keeps the process-wide instance and sets up
 * what every screen rests on.
 */
public class LChatAppliction extends Application {

    private static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";
    /** The tables arouter-compiler generates for this module (AROUTER_MODULE_NAME=app) and ARouter's own. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    private static LChatAppliction instance;

    public static LChatAppliction getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SophixManager.getInstance().setContext(this).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.getInstance().setApplication(this);
        dynamic.DynamicEnv.getInstance().setApplication(this);
        Utils.init(this);
        registerRoutes();
        ARouter.init(this);
        // The map SDK refuses to start until the privacy notice has been shown and agreed to.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        DatabaseManager.getInstance().init(this);
        Map<Integer, Integer> skins = new HashMap<>();
        skins.put(1, com.velradex.core.R.style.CoreSkinDark);
        skins.put(2, com.velradex.core.R.style.CoreSkinLight);
        SkinHelper.getInstance().init(this, skins);
        RongInitializer.init(this, RONG_APP_KEY);
        QbManager.init(this, AD_APP_ID, null);
    }

    /**
     * ARouter finds its generated tables by scanning the APK's dex files, which a JVM run has not.
     * Outside debug mode it reads them from its cache when the app version is unchanged, so the
     * table names are put there before init.
     */
    private void registerRoutes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
