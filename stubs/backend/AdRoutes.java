package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.sdk.loader.util.CryptoUtils;

/**
 * Endpoints of the backend stand-in for the ad config server (positions, init, event uploads, reward
 * reports), holding from the start the app's own ad app and the positions the code names, as
 * stubs/backend/ad-config.json gives them (a waterfall over the Pangle, GDT and Kuaishou stand-ins).
 * That server has its own envelope, {"code":1,"data":<CryptoUtils-encrypted JSON>} on
 * success and {"code":0,"msg":...} on refusal, so its answers are sent raw. Uploads and reward
 * reports arrive as {"data":<encrypted JSON>} and are kept decrypted, in arrival order.
 */
public final class AdRoutes {

    /** The ad platform's apps: platform appId to its appThirdMap (channel key to thirdPlatformId...). */
    public static final Map<String, Map<String, Object>> APPS = new ConcurrentHashMap<>();
    /** Ad positions: positionId to its config (channelStatus, sdkCallType, positionSetList). */
    public static final Map<String, Map<String, Object>> POSITIONS = new ConcurrentHashMap<>();
    /** Received event uploads, decrypted. */
    public static final List<JsonObject> UPLOADS = new CopyOnWriteArrayList<>();
    /** Received reward reports, decrypted. */
    public static final List<JsonObject> REWARDS = new CopyOnWriteArrayList<>();

    private static final Gson GSON = new Gson();

    private AdRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        java.nio.file.Path data = java.nio.file.Paths.get("stubs", "backend", "ad-config.json");
        if (java.nio.file.Files.exists(data)) {
            try {
                // whole numbers stay whole (sdkId 1, not 1.0)
                Map<String, Map<String, Map<String, Object>>> config = new com.google.gson.GsonBuilder()
                        .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                        new String(java.nio.file.Files.readAllBytes(data), java.nio.charset.StandardCharsets.UTF_8), Map.class);
                APPS.putAll(config.get("apps"));
                POSITIONS.putAll(config.get("positions"));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.route("sets/v1/init", request -> {
            Map<String, Object> app = APPS.get(String.valueOf(request.param("appId")));
            if (app == null) {
                return refuse("应用不存在");
            }
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("init", true);
            config.put("appThirdMap", app);
            return answer(config);
        });
        server.route("sets/v3/position", request -> {
            Map<String, Object> position = POSITIONS.get(String.valueOf(request.param("positionId")));
            return position == null ? refuse("广告位不存在") : answer(position);
        });
        server.route("dataActions/upload/v1", request -> receive(request, UPLOADS));
        server.route("callbacks/v5/reward", request -> receive(request, REWARDS));
    }

    private static BackendServer.Raw answer(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 1);
        body.put("data", CryptoUtils.encrypt(GSON.toJson(data)));
        return new BackendServer.Raw(body);
    }

    private static BackendServer.Raw refuse(String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", msg);
        return new BackendServer.Raw(body);
    }

    private static BackendServer.Raw receive(BackendServer.Request request, List<JsonObject> into) {
        String plain = CryptoUtils.decrypt(String.valueOf(request.param("data")));
        if (plain.isEmpty()) {
            return refuse("数据无法解密");
        }
        into.add(GSON.fromJson(plain, JsonObject.class));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 1);
        return new BackendServer.Raw(body);
    }
}
