package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in endpoints of the app promotion area (publish, edit, search and manage apps, targeted
 * exposure). Registered by BackendServer; the shared users live in Store, the applications in
 * UserRoutes.APPS (the user area lists them too).
 */
public final class PromoteRoutes {

    /** Categories by parent id ("" for the top level): rows of id, name. */
    public static final Map<String, List<Map<String, Object>>> CATEGORIES = new ConcurrentHashMap<>();
    /** The coins a publish or edit may be paid with (AppCoinConfigBean rows). */
    public static final List<Map<String, Object>> COIN_CONFIGS = new CopyOnWriteArrayList<>();
    /** Exposure counts offered, by application type (PopularizeEnums code). */
    public static final Map<Integer, List<Integer>> EXPOSURE = new ConcurrentHashMap<>();
    /** Areas for targeted exposure: one row per district (province/city/district id and name). */
    public static final List<Map<String, Object>> AREAS = new CopyOnWriteArrayList<>();

    private static final int SEARCH_PAGE = 10;
    private static final int LIST_PAGE = 20;
    private static BackendServer server;

    private PromoteRoutes() {
    }

    static void register(BackendServer server) {
        PromoteRoutes.server = server;
        server.route("api/user/category/list", r -> CATEGORIES.getOrDefault("", new ArrayList<>()));
        server.route("api/user/application/config/publish/coin", r -> {
            // each coin with the user's own balance of it
            Map<String, Object> me = Store.currentUser(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> coin : COIN_CONFIGS) {
                Map<String, Object> row = new LinkedHashMap<>(coin);
                Map<String, Object> wallet = UserRoutes.wallet(me, String.valueOf(coin.get("coinType")));
                row.put("balance", wallet == null ? "0" : wallet.get("balance"));
                rows.add(row);
            }
            return rows;
        });
        server.route("api/user/application/config/publish/expouse", r -> {
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("applicationType", Integer.valueOf(r.param("applicationType")));
            value.put("exposure_item_list", EXPOSURE.getOrDefault(Integer.valueOf(r.param("applicationType")), new ArrayList<>()));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("value", List.of(value));
            return config;
        });
        server.route("api/user/application/name/check", r -> {
            for (Map<String, Object> app : UserRoutes.APPS.values()) {
                if (app.get("name").equals(r.param("name"))) {
                    return false;
                }
            }
            return true;
        });
        server.route("api/user/application/v2/apply", PromoteRoutes::apply);
        server.route("api/user/application/edit-application", PromoteRoutes::edit);
        server.route("api/user/application/search", PromoteRoutes::search);
        server.route("api/user/application/self/publish/application", r -> {
            Map<String, Object> me = Store.currentUser(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> app : new java.util.TreeMap<>(UserRoutes.APPS).values()) {
                if (app.get("userCode").equals(me.get("userCode"))) {
                    mine.add(app);
                }
            }
            return page(mine, Integer.parseInt(r.param("pageNum")), Integer.parseInt(r.param("pageSize")));
        });
        // favourites and recently used: pageNum only, LIST_PAGE a page
        server.route("api/user/application/collection", r -> page(apps(Store.currentUser(r), "appCollection"),
                Integer.parseInt(r.param("pageNum")), LIST_PAGE).get("records"));
        server.route("api/user/application/view/history", r -> page(apps(Store.currentUser(r), "appHistory"),
                Integer.parseInt(r.param("pageNum")), LIST_PAGE).get("records"));
        server.route("api/user/area/list", r -> {
            int level = Integer.parseInt(r.param("level"));
            String[] parent = {null, null, "provinceId", "cityId"};
            String[] own = {null, "provinceId", "cityId", "districtId"};
            Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> area : AREAS) {
                if (level == 1 || area.get(parent[level]).equals(r.param("id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(area);
                    row.put("id", area.get(own[level]));
                    rows.putIfAbsent(area.get(own[level]), row);
                }
            }
            return new ArrayList<>(rows.values());
        });
    }

    /** Adds a category under parentId ("" = top level) and answers its sub-category list. */
    public static void category(String parentId, String id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        CATEGORIES.computeIfAbsent(parentId, k -> new CopyOnWriteArrayList<>()).add(row);
        server.route("api/user/second_category/" + id, r -> CATEGORIES.getOrDefault(id, new ArrayList<>()));
    }

    /** Publishes an app for owner with the given status and answers its detail, delete and view endpoints. */
    public static Map<String, Object> app(Map<String, Object> owner, String name, int status) {
        Map<String, Object> app = UserRoutes.addApp(owner, name, status);
        String id = (String) app.get("applicationId");
        server.route("api/user/application/" + id, r -> {
            if ("GET".equals(r.method)) {
                return withOwner(app, r);
            }
            if (!"DELETE".equals(r.method) || !Store.currentUser(r).get("userCode").equals(app.get("userCode"))) {
                throw new BackendServer.ApiError(403, "无权操作该应用");
            }
            UserRoutes.APPS.remove(id);
            for (Map<String, Object> u : Store.USERS.values()) {
                ids(u, "appHistory").remove(id);
                ids(u, "appCollection").remove(id);
            }
            return "删除成功";
        });
        server.route("api/user/application/detail/" + id, r -> UserRoutes.openable(withOwner(app, r)));
        server.route("api/user/application/view/history/" + id, r -> {
            Map<String, Object> me = Store.currentUser(r);
            if ("POST".equals(r.method)) {
                UserRoutes.viewApp(me, app);
                return "true";
            }
            ids(me, "appHistory").remove(id);
            return "已删除";
        });
        return app;
    }

    /** The app with its owner's name and avatar, and redPacketStatus: 0 without a packet, else the
     * packet's state for the viewer (3 once they have grabbed it). */
    private static Map<String, Object> withOwner(Map<String, Object> app, BackendServer.Request r) throws BackendServer.ApiError {
        Map<String, Object> view = new LinkedHashMap<>(app);
        Map<String, Object> viewer = r.token != null && Store.TOKENS.containsKey(r.token) ? Store.currentUser(r) : null;
        view.put("redPacketStatus", app.get("redPacketId") == null ? 0 : CityRoutes.status(app.get("redPacketId"), viewer));
        for (Map<String, Object> u : Store.USERS.values()) {
            if (u.get("userCode").equals(app.get("userCode"))) {
                view.put("userNickname", u.get("nickname"));
                view.put("userAvatar", u.get("avatar"));
            }
        }
        return view;
    }

    private static Object apply(BackendServer.Request r) throws BackendServer.ApiError {
        Map<String, Object> me = Store.currentUser(r);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map<String, Object> other : UserRoutes.APPS.values()) {
            if (other.get("name").equals(r.param("name"))) {
                result.put("code", 5001);
                result.put("message", "应用名称已存在");
                return result;
            }
        }
        if (!charge(me, r)) {
            result.put("code", 5001);
            result.put("message", "余额不足");
            return result;
        }
        Map<String, Object> app = app(me, r.param("name"), 2);
        for (String key : new String[]{"logo", "desc", "url", "categoryId", "publishType", "exposureCount",
                "applicationType", "coinType", "totalPrice", "areaId", "redPacketTotalPrice", "redPacketCount"}) {
            if (r.param(key) != null) {
                app.put(key, "logo".equals(key) ? CoreRoutes.url(r.param(key)) : r.param(key));
            }
        }
        if (r.param("redPacketTotalPrice") != null && r.param("redPacketCount") != null) {
            app.put("redPacketId", String.valueOf(CityRoutes.attach(r, r.param("redPacketTotalPrice"), r.param("redPacketCount"))));
        }
        app.put("applicationType", Integer.valueOf(r.params.getOrDefault("applicationType", "1")));
        app.put("applicationPublishType", Integer.valueOf(r.params.getOrDefault("publishType", "0")));
        for (List<Map<String, Object>> list : CATEGORIES.values()) {
            for (Map<String, Object> c : list) {
                if (c.get("id").equals(r.param("categoryId"))) {
                    app.put("categoryName", c.get("name"));
                }
            }
        }
        result.put("code", 200);
        result.put("message", "发布成功");
        return result;
    }

    private static Object edit(BackendServer.Request r) throws BackendServer.ApiError {
        Map<String, Object> me = Store.currentUser(r);
        Map<String, Object> app = UserRoutes.APPS.get(r.param("applicationId"));
        if (app == null || !app.get("userCode").equals(me.get("userCode"))) {
            throw new BackendServer.ApiError(403, "无权操作该应用");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (!charge(me, r)) {
            result.put("editStatus", 5001);
            result.put("editMessage", "余额不足");
            return result;
        }
        // the pictures uploaded (logo, business licence, ID card) are kept by their address
        List<String> pictures = List.of("logo", "businessImages", "identityFront", "identityBack");
        for (String key : new String[]{"logo", "name", "desc", "url", "categoryId", "categoryName",
                "businessImages", "identityFront", "identityBack", "coinType", "totalPrice"}) {
            if (r.param(key) != null) {
                app.put(key, pictures.contains(key) ? CoreRoutes.url(r.param(key)) : r.param(key));
            }
        }
        app.put("status", 2);
        result.put("editStatus", 5008);
        result.put("editMessage", "修改成功，等待审核");
        return result;
    }

    /** Takes the price paid (totalPrice in coinType, when sent) from the user's wallet of that coin;
     * false when the balance is too low. */
    private static boolean charge(Map<String, Object> me, BackendServer.Request r) {
        if (r.param("coinType") == null || r.param("totalPrice") == null) {
            return true;
        }
        Map<String, Object> wallet = UserRoutes.wallet(me, r.param("coinType"));
        java.math.BigDecimal cost = new java.math.BigDecimal(r.param("totalPrice"));
        java.math.BigDecimal balance = new java.math.BigDecimal(wallet == null ? "0" : (String) wallet.get("balance"));
        if (balance.compareTo(cost) < 0) {
            return false;
        }
        if (wallet != null) {
            UserRoutes.setBalance(me, r.param("coinType"), balance.subtract(cost).toPlainString(), (String) wallet.get("releaseBalance"));
        }
        return true;
    }

    /** Released apps whose name holds the keyword, SEARCH_PAGE at a time; scrollId is the next offset. */
    private static Object search(BackendServer.Request r) throws BackendServer.ApiError {
        Store.currentUser(r);
        String keyword = r.params.getOrDefault("keyword", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> app : new java.util.TreeMap<>(UserRoutes.APPS).values()) {
            if (Integer.valueOf(1).equals(app.get("status")) && String.valueOf(app.get("name")).contains(keyword)) {
                found.add(UserRoutes.openable(app));
            }
        }
        String scroll = r.param("scrollId");
        int from = scroll == null || scroll.isEmpty() ? 0 : Integer.parseInt(scroll);
        int to = Math.min(found.size(), from + SEARCH_PAGE);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("records", new ArrayList<>(found.subList(Math.min(from, to), to)));
        dto.put("total", found.size());
        dto.put("scrollId", String.valueOf(to));
        return dto;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("records", new ArrayList<>(all.subList(from, to)));
        dto.put("total", all.size());
        return dto;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Map<String, Object> user, String list) {
        return (List<String>) user.computeIfAbsent(list, k -> new CopyOnWriteArrayList<>());
    }

    private static List<Map<String, Object>> apps(Map<String, Object> user, String list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids(user, list)) {
            if (UserRoutes.APPS.containsKey(id)) {
                rows.add(UserRoutes.openable(UserRoutes.APPS.get(id)));
            }
        }
        return rows;
    }
}
