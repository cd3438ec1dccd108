/*
 * Static getters and setters over the default SPUtils store, each tied to one fixed key. Getters
 * return an empty string, or false for the agreement flag, when a key was never written. The two
 * clear methods remove separate groups of keys, so the tokens and the city ids can be dropped
 * independently.
 */
package core.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in account's values, kept in SharedPreferences: the API token, the IM (Rong) token,
 * the phone last used to sign in, the agreement flag and the city (area / chatelain) ids.
 */
public class AccountCache {
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_RONG_TOKEN = "key_rong_token";
    private static final String KEY_PHONE = "key_phone";
    private static final String KEY_AGREED = "key_agreed";
    private static final String KEY_CHATELAIN_ID = "key_chatelain_id";
    private static final String KEY_AREA_ID = "key_area_id";
    private static final String KEY_APP_CODE = "key_app_code";

    /**
     * Looked up on each call rather than kept in a field; SPUtils hands back its shared default
     * instance.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        sp().put(KEY_TOKEN, token);
    }

    public static String getRongToken() {
        return sp().getString(KEY_RONG_TOKEN, "");
    }

    public static void setRongToken(String rongToken) {
        sp().put(KEY_RONG_TOKEN, rongToken);
    }

    public static String getPhone() {
        return sp().getString(KEY_PHONE, "");
    }

    public static void savePhone(String phone) {
        sp().put(KEY_PHONE, phone);
    }

    /**
     * Only ever writes true; nothing here sets the flag back to false or removes it.
     */
    public static void setAgreed() {
        sp().put(KEY_AGREED, true);
    }

    public static String getChatelainId() {
        return sp().getString(KEY_CHATELAIN_ID, "");
    }

    public static void saveChatelainId(String chatelainId) {
        sp().put(KEY_CHATELAIN_ID, chatelainId);
    }

    public static String getAreaId() {
        return sp().getString(KEY_AREA_ID, "");
    }

    public static void saveAreaId(String areaId) {
        sp().put(KEY_AREA_ID, areaId);
    }

    /**
     * The channel code of this build; "citybei" skips the store-audit check at launch.
     */
    public static String getAppCode() {
        return sp().getString(KEY_APP_CODE, "");
    }

    public static boolean isAgreed() {
        return sp().getBoolean(KEY_AGREED, false);
    }

    /**
     * Removes just the two tokens, so the phone, the agreement flag and the city ids keep their
     * values afterwards.
     */
    public static void clearLoginInfo() {
        sp().remove(KEY_TOKEN);
        sp().remove(KEY_RONG_TOKEN);
    }

    /**
     * After this, both city getters return an empty string, while the tokens stay.
     */
    public static void clearAccountInfo() {
        sp().remove(KEY_CHATELAIN_ID);
        sp().remove(KEY_AREA_ID);
    }
}
