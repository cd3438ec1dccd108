package backend;

/**
 * Endpoints of the backend stand-in for the city map, red packets, lucky draws and app promotion.
 */
final class CityRoutes {

    private CityRoutes() {
    }

    static void register(BackendServer server) {
    }
}
