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

    /**
     * Outside hosts the code names (AMap's REST API, the mall gateway) whose requests go to the API
     * server instead: comma-separated, set with the system property "app.redirect_hosts"; none by
     * default.
     */
    public static final String REDIRECT_HOSTS = System.getProperty("app.redirect_hosts", "");
}
