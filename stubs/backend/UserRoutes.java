package backend;

/**
 * Endpoints of the backend stand-in for login, profile, settings, wallet and bank cards.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendServer server) {
    }
}
