package backend;

/**
 * Endpoints of the backend stand-in for the ad config server (positions, init, event uploads, reward reports).
 */
final class AdRoutes {

    private AdRoutes() {
    }

    static void register(BackendServer server) {
    }
}
