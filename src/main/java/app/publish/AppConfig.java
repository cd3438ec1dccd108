/*
 * Holds the debug flag, application id and build type as constant fields, which Java inlines into
 * any class that reads them at compile time.
 */
package app.publish;

public final class AppConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.daltero.publishapplication";

  public static final String buildType = "release";
}
