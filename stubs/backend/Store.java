package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the backend stand-in keeps in memory between requests: the users and their tokens, shared by
 * every area's routes.
 */
public final class Store {

    private static final AtomicLong IDS = new AtomicLong(1000);

    /** Users by id; each is the JSON-ready map the app reads. */
    public static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    /** Token to user id, as issued at login. */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    // launch: the store-review switch (0 = the app is under review), the latest announcement
    // (title, content, visible) and how often the launch endpoints were asked, by path.
    public static volatile int appAudit = 1;
    public static final Map<String, Object> ANNOUNCEMENT = new ConcurrentHashMap<>();
    public static final Map<String, Integer> HITS = new ConcurrentHashMap<>();

    private Store() {
    }

    public static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    /** The one numeric id of a user (api/user/get's "id"), which every route gives and compares; a
     * code no user has gets a number of its own. */
    public static int userId(String userCode) {
        Map<String, Object> user = USERS.get(userCode);
        Object id = user == null ? null : user.get("id");
        return id == null ? Math.abs(userCode.hashCode() % 10000) : Integer.parseInt(String.valueOf(id));
    }

    /** The user the request's token belongs to. */
    public static Map<String, Object> currentUser(BackendServer.Request request) throws BackendServer.ApiError {
        String id = request.token == null ? null : TOKENS.get(request.token);
        if (id == null || !USERS.containsKey(id)) {
            throw new BackendServer.ApiError(401, "not logged in");
        }
        return USERS.get(id);
    }
}
