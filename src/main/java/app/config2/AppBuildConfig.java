package app.config2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@SuppressWarnings("ALL")
public final class AppBuildConfig {

  public static final String APPLICATION_ID = "com.fenvetro.chat";
  public static final String BUILD_TYPE = "release";

  /**
   * Callers compile these constants inline. Changing them means recompiling the callers.
   */
  public static final boolean DEBUG = false;
}
