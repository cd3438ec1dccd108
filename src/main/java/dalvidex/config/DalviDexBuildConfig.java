package dalvidex.config;

/**
 * Build constants for the dalvidex module. DEBUG is false in this release build.
 */
public final class DalviDexBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daltero.dalvidex";
  public static final String BUILD_TYPE = "release";
}
