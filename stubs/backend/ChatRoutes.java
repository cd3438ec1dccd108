package backend;

/**
 * Endpoints of the backend stand-in for chat, friends and messages.
 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(BackendServer server) {
    }
}
