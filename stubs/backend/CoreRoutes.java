package backend;

/**
 * Endpoints of the backend stand-in for the shared core (audit, announcement, integral progress, upload, web pages).
 */
final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(BackendServer server) {
    }
}
