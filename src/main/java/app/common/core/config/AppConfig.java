package app.common.core.config;

/**
 * App-wide settings of the core module.
 */
public class AppConfig {
    /**
     * Status bar colour (ARGB) for screens and popups not on the light skin.
     */
    public static final int STATUS_BAR_COLOR = 0xFF1A1A1A;

    /**
     * The API server. Set with the system property "app.base_url"; by default the local stand-in
     * server on loopback.
     */
    public static final String BASE_URL = System.getProperty("app.base_url", "http://127.0.0.1:8080/");
}
