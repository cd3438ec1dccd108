package backend;

/**
 * Endpoints of the backend stand-in for the shared core (audit, announcement, integral progress, upload
 * and the stored files, web pages).
 */
public final class CoreRoutes {

    /** Upload tokens handed out, to the id of the user who asked. */
    public static final java.util.Map<String, String> UPLOAD_TOKENS = new java.util.concurrent.ConcurrentHashMap<>();
    /** Stored uploads: key to the upload token they came with. */
    public static final java.util.Map<String, String> UPLOADS = new java.util.concurrent.ConcurrentHashMap<>();
    /** The stored files' bytes, by key, served at files/{key}. */
    public static final java.util.Map<String, byte[]> FILES = new java.util.concurrent.ConcurrentHashMap<>();

    private CoreRoutes() {
    }

    /** The addresses that serve the stored files of a comma-separated list of keys; any other value
     * (an address already, or nothing stored) stays as it is. */
    public static String url(String keys) {
        if (keys == null || keys.isEmpty()) {
            return keys;
        }
        java.util.List<String> urls = new java.util.ArrayList<>();
        for (String key : keys.split(",", -1)) {
            urls.add(FILES.containsKey(key) ? BackendServer.start().baseUrl() + "files/" + key : key);
        }
        return String.join(",", urls);
    }

    static void register(BackendServer server) {
        // launch: the review switch, the latest announcement, the user's integral progress
        server.route("api/auth/appStore/audit", request -> {
            Store.HITS.merge(request.path, 1, Integer::sum);
            return java.util.Collections.singletonMap("appAudit", Store.appAudit);
        });
        server.route("api/setting/announcement/getAnnouncementLatest", request -> {
            Store.HITS.merge(request.path, 1, Integer::sum);
            return Store.ANNOUNCEMENT.isEmpty() ? null : Store.ANNOUNCEMENT;
        });
        server.route("api/integral/daily/progress", request -> {
            Store.HITS.merge(request.path, 1, Integer::sum);
            java.util.Map<String, Object> user = Store.currentUser(request);
            java.util.Map<String, Object> progress = new java.util.HashMap<>();
            progress.put("obtainedAmount", user.getOrDefault("obtainedAmount", 0));
            progress.put("totalAmount", user.getOrDefault("totalAmount", 0));
            return progress;
        });
        // upload: a token for the signed-in user, then the file store (Qiniu-style, answered
        // without the envelope: {"key": ..., "hash": ...})
        server.route("api/user/getQiNiuToken", request -> {
            String user = String.valueOf(Store.currentUser(request).get("userCode"));
            String token = "upload-" + user + "-" + Store.nextId();
            UPLOAD_TOKENS.put(token, user);
            return token;
        });
        server.route("api/upload", request -> {
            java.util.Map<String, Object> answer = new java.util.HashMap<>();
            String key = request.param("key");
            if (key == null || !UPLOAD_TOKENS.containsKey(String.valueOf(request.param("token")))) {
                answer.put("error", "invalid upload token");
            } else {
                UPLOADS.put(key, request.param("token"));
                FILES.put(key, request.files.getOrDefault("file", new byte[0]));
                answer.put("key", key);
                answer.put("hash", Integer.toHexString(key.hashCode()));
            }
            return new BackendServer.Raw(answer);
        });
        server.route("files/{key}", request -> {
            if (!FILES.containsKey(request.param("key"))) {
                throw new BackendServer.ApiError(404, "no such file");
            }
            return new BackendServer.Raw(FILES.get(request.param("key")));
        });
    }
}
