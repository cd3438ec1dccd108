package backend;

/**
 * Endpoints of the backend stand-in for videos, dynamics, comments, gifts and rewards.
 */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(BackendServer server) {
    }
}
