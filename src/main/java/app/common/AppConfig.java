/*
 * Holds fixed build values: a WeChat app id, debug flag, application id and build type.
 */
package app.common;

public final class AppConfig {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvetro.city";
    public static final String BUILD_TYPE = "release";
}
