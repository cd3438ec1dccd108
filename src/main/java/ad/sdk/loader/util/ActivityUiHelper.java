package ad.sdk.loader.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad layer's one preference store. Each stored value has one key; where callers name the same
 * value differently the methods share that key.
 * <p>
 * Channel app ids, in channel order: first = Pangle (1), second = GDT (2), third = Kuaishou (5),
 * fourth = the second GDT account (6). The SDK counts as initialised when any of them is set.
 */
public class ActivityUiHelper {
    private static final String PREFS = "mirinor_qb_ad";

    private static final String KEY_DIRECT_DOWNLOAD = "direct_download";
    private static final String KEY_PRIVACY_CONSENT = "privacy_consent";
    private static final String KEY_MULTI_PROCESS = "multi_process";
    private static final String KEY_INIT_AGAIN = "init_again";
    private static final String KEY_INIT_CONFIG = "init_config";
    private static final String KEY_INIT_APP_ID = "init_app_id";
    private static final String KEY_PANGLE_APP_ID = "app_id_1";
    private static final String KEY_GDT_APP_ID = "app_id_2";
    private static final String KEY_KS_APP_ID = "app_id_5";
    private static final String KEY_GDT_BACKUP_APP_ID = "app_id_6";
    private static final String KEY_PRIMARY_BUNDLE_ID = "bundle_id_2";
    private static final String KEY_BACKUP_BUNDLE_ID = "bundle_id_6";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_POSITION_CACHE = "position_cache_";
    private static final String KEY_LIMIT_RECORD = "limit_record_";
    private static final String KEY_LAST_POSITION = "last_position_";

    private static boolean loading;

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String getString(Context ctx, String key) {
        return prefs(ctx).getString(key, "");
    }

    private static void putString(Context ctx, String key, String value) {
        prefs(ctx).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context ctx, String key, boolean value) {
        prefs(ctx).edit().putBoolean(key, value).apply();
    }

    /* ---------- global switches ---------- */

    public static void saveDirectDownload(Context ctx, boolean enabled) {
        putBoolean(ctx, KEY_DIRECT_DOWNLOAD, enabled);
    }

    public static boolean isDirectDownloadEnabled(Context ctx) {
        return prefs(ctx).getBoolean(KEY_DIRECT_DOWNLOAD, false);
    }

    /**
     * The user's privacy consent for the GDT SDK; set on every GDT load.
     */
    public static void setPrivacyConsent(Context ctx, boolean agreed) {
        putBoolean(ctx, KEY_PRIVACY_CONSENT, agreed);
    }

    public static void saveMultiProcess(Context ctx, boolean enabled) {
        putBoolean(ctx, KEY_MULTI_PROCESS, enabled);
    }

    public static boolean isMultiProcessEnabled(Context ctx) {
        return prefs(ctx).getBoolean(KEY_MULTI_PROCESS, false);
    }

    /**
     * Whether each load re-runs its channel's SDK init.
     */
    public static void setInitAgain(Context ctx, boolean again) {
        putBoolean(ctx, KEY_INIT_AGAIN, again);
    }

    public static boolean isInitAgain(Context ctx) {
        return prefs(ctx).getBoolean(KEY_INIT_AGAIN, false);
    }

    /* ---------- init config ---------- */

    /**
     * The decrypted /sets/v1/init reply, applied at the next start before the network answers.
     */
    public static void saveInitConfigCache(Context ctx, String json) {
        putString(ctx, KEY_INIT_CONFIG, json);
    }

    public static String getInitConfigCache(Context ctx) {
        return getString(ctx, KEY_INIT_CONFIG);
    }

    /**
     * The platform app id sent to /sets/v1/init.
     */
    public static void saveInitAppId(Context ctx, String appId) {
        putString(ctx, KEY_INIT_APP_ID, appId);
    }

    public static String loadInitAppId(Context ctx) {
        return getString(ctx, KEY_INIT_APP_ID);
    }

    /* ---------- channel app ids ---------- */

    public static void saveAppId(Context ctx, String appId) {
        putString(ctx, KEY_PANGLE_APP_ID, appId);
    }

    public static String getFirstAppId(Context ctx) {
        return getString(ctx, KEY_PANGLE_APP_ID);
    }

    public static void saveGdtPrimaryConfig(Context ctx, String appId) {
        putString(ctx, KEY_GDT_APP_ID, appId);
    }

    public static String getSecondAppId(Context ctx) {
        return getString(ctx, KEY_GDT_APP_ID);
    }

    public static void saveKsConfig(Context ctx, String appId) {
        putString(ctx, KEY_KS_APP_ID, appId);
    }

    public static String getThirdAppId(Context ctx) {
        return getString(ctx, KEY_KS_APP_ID);
    }

    public static void saveGdtBackupConfig(Context ctx, String appId) {
        putString(ctx, KEY_GDT_BACKUP_APP_ID, appId);
    }

    public static String getFourthAppId(Context ctx) {
        return getString(ctx, KEY_GDT_BACKUP_APP_ID);
    }

    public static void savePrimaryBundleId(Context ctx, String bundleId) {
        putString(ctx, KEY_PRIMARY_BUNDLE_ID, bundleId);
    }

    public static void saveBackupBundleId(Context ctx, String bundleId) {
        putString(ctx, KEY_BACKUP_BUNDLE_ID, bundleId);
    }

    public static void saveOaid(Context ctx, String oaid) {
        putString(ctx, KEY_OAID, oaid);
    }

    public static String getOaid(Context ctx) {
        return getString(ctx, KEY_OAID);
    }

    /* ---------- per position ---------- */

    /**
     * The decrypted position config of one source (ad position).
     */
    public static String getPositionCache(Context ctx, String source) {
        return getString(ctx, KEY_POSITION_CACHE + source);
    }

    public static void savePositionCache(Context ctx, String json, String source) {
        putString(ctx, KEY_POSITION_CACHE + source, json);
    }

    /**
     * The request-limit record of one channel and ad type, "windowStart_remaining"; "0_-1" (no
     * window, no limit) until one is saved.
     */
    public static String loadLimitRecord(Integer sdkId, String typeKey, Context ctx) {
        return prefs(ctx).getString(KEY_LIMIT_RECORD + typeKey + "_" + sdkId, "0_-1");
    }

    public static void saveRecord(Integer sdkId, String typeKey, Context ctx, long time, int count) {
        putString(ctx, KEY_LIMIT_RECORD + typeKey + "_" + sdkId, time + "_" + count);
    }

    /**
     * The key of the position the last rotated waterfall of this ad type started with.
     */
    public static String loadLastPositionKey(Context ctx, String typeKey) {
        return getString(ctx, KEY_LAST_POSITION + typeKey);
    }

    public static void saveLastPositionKey(Context ctx, String positionKey, String typeKey) {
        putString(ctx, KEY_LAST_POSITION + typeKey, positionKey);
    }

    /* ---------- loading state ---------- */

    /**
     * Marks whether an ad request of the app is in progress; the loaders clear it when a request
     * ends, whatever its result.
     */
    public static void setLoading(Activity activity, boolean isLoading) {
        loading = isLoading;
    }
}
