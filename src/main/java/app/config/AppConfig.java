/*
 * Compile-time constants describing a release, non-debug build of the app.
 */
package app.config;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvetro.app";
    public static final String BUILD_TYPE = "release";

}
