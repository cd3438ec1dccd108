/*
 * Build constants for this module: debugging off, release build type, and its application id
 * string.
 */
package dynamic;

/**
 * @describe 配置类
 */

public final class DynamicConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvetro.dynamic";
    public static final String BUILD_TYPE = "release";
}
