package app.config4;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvetro.user";
  public static final String BUILD_TYPE = "release";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
