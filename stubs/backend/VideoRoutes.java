package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Endpoints of the backend stand-in for videos, dynamics, comments, gifts and rewards. Videos are
 * kept by id; praises are kept per user as "sourceType:sourceId"; failNext makes the next request
 * to a path fail once (to test the app's error path).
 */
public final class VideoRoutes {

    private static final AtomicInteger IDS = new AtomicInteger(100);
    public static final Map<Integer, Map<String, Object>> VIDEOS = new ConcurrentHashMap<>();
    public static final Map<String, Set<String>> PRAISES = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> REQUESTS = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> COMMENTS = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> REPLIES = new CopyOnWriteArrayList<>();
    /** Coin balances: user code to coin type to balance. */
    public static final Map<String, Map<String, java.math.BigDecimal>> COINS = new ConcurrentHashMap<>();
    public static final List<Map<String, Object>> REWARDS = new CopyOnWriteArrayList<>();
    public static final Map<Integer, Map<String, Object>> DYNAMICS = new ConcurrentHashMap<>();
    /** Publish settings: exposure counts offered per pond type; per coin type {price, exposures per price}. */
    public static final Map<Integer, List<Integer>> EXPOSURE_ITEMS = new ConcurrentHashMap<>();
    public static final Map<String, String[]> POND_PRICES = new ConcurrentHashMap<>();
    /** Seconds-units watched today per user, and the daily target. */
    public static final Map<String, Integer> WATCHED = new ConcurrentHashMap<>();
    public static final int DAY_TARGET = 3;
    /** Activity settlements made, per user. */
    public static final Map<String, Integer> SETTLED = new ConcurrentHashMap<>();
    private static final Set<String> FAIL_NEXT = ConcurrentHashMap.newKeySet();
    private static BackendServer server;

    private VideoRoutes() {
    }

    public static void reset() {
        VIDEOS.clear();
        PRAISES.clear();
        REQUESTS.clear();
        FAIL_NEXT.clear();
        COMMENTS.clear();
        REPLIES.clear();
        COINS.clear();
        REWARDS.clear();
        DYNAMICS.clear();
        WATCHED.clear();
        SETTLED.clear();
        EXPOSURE_ITEMS.clear();
        POND_PRICES.clear();
        Settings.video();
    }

    /** The next request to this path is answered with an error. */
    public static void failNext(String path) {
        FAIL_NEXT.add(path);
    }

    /** The requests received for a path, oldest first. */
    public static List<Map<String, String>> sent(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : REQUESTS) {
            if (path.equals(r.get("_path"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Stores a video published by a user (added with ChatRoutes.addUser) and returns it. */
    public static Map<String, Object> addVideo(String publisherCode, String title, String href) {
        int id = IDS.incrementAndGet();
        Map<String, Object> user = Store.USERS.get(publisherCode);
        Map<String, Object> v = new ConcurrentHashMap<>();
        v.put("id", id);
        v.put("title", title);
        v.put("href", href);
        v.put("coverUrl", href + ".jpg");
        v.put("pulisherCode", publisherCode);
        v.put("publisherName", user == null ? publisherCode : String.valueOf(user.get("nickname")));
        v.put("pulisherId", userId(publisherCode));
        v.put("hotCount", 0);
        v.put("commentCount", 0);
        v.put("forwardCount", 0);
        VIDEOS.put(id, v);
        registerVideo(id);
        userRoutes(publisherCode);
        return v;
    }

    /** Stores a dynamic (post) of a user with its images (resourceType 1) and returns it. */
    public static Map<String, Object> addDynamic(String userCode, String title, String content, List<String> images) {
        int id = IDS.incrementAndGet();
        Map<String, Object> user = Store.USERS.get(userCode);
        Map<String, Object> d = new ConcurrentHashMap<>();
        d.put("id", id);
        d.put("userCode", userCode);
        d.put("userId", userId(userCode));
        d.put("avatar", String.valueOf(user.get("avatar")));
        d.put("nickname", String.valueOf(user.get("nickname")));
        d.put("nickName", String.valueOf(user.get("nickname")));
        d.put("title", title);
        d.put("content", content);
        d.put("location", "杭州");
        d.put("resourceUrlList", new ArrayList<>(images));
        d.put("resourceUrl", new ArrayList<>(images));
        d.put("resourceType", 1);
        d.put("coverUrl", images.isEmpty() ? "" : images.get(0));
        d.put("numPraise", 0);
        d.put("updateTime", "2026-12-16 09:00:00");
        DYNAMICS.put(id, d);
        on("api/service/news/V2/" + id, request -> {
            String me = me(request);
            Map<String, Object> out = new LinkedHashMap<>(d);
            out.put("hasPraise", praised(me, "1", String.valueOf(id)));
            out.put("fans", ChatRoutes.isFollowing(me, userCode));
            if (d.get("redBagId") != null) {
                out.put("redBagResult", CityRoutes.status(d.get("redBagId"), Store.USERS.get(me)));
            }
            out.put("numComment", dynamicComments(id));
            int rewards = 0;
            for (Map<String, Object> r : REWARDS) {
                if ("0".equals(r.get("sourceType")) && String.valueOf(id).equals(r.get("sourceId"))) {
                    rewards++;
                }
            }
            out.put("rewardTotalNum", rewards);
            return out;
        });
        return d;
    }

    /** The comments stored on a dynamic. */
    private static int dynamicComments(Object id) {
        int comments = 0;
        for (Map<String, Object> c : COMMENTS) {
            if (c.get("sourceId").equals(String.valueOf(id)) && Integer.valueOf(1).equals(c.get("sourceType"))) {
                comments++;
            }
        }
        return comments;
    }

    /** Makes one user follow another (the follow list lives in ChatRoutes). */
    public static void follow(String follower, String userCode) {
        ChatRoutes.FOLLOWS.computeIfAbsent(follower, k -> new java.util.LinkedHashSet<>()).add(userCode);
    }

    /** A user's video lists: the videos they published (newest first) and those they liked. */
    public static void userRoutes(String userCode) {
        on("api/service/biz-pond/my-list/" + userCode, request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : VIDEOS.values()) {
                if (userCode.equals(v.get("pulisherCode"))) {
                    list.add(0, view(v, me));
                }
            }
            list.sort((a, b) -> (Integer) b.get("id") - (Integer) a.get("id"));
            return page(list, request);
        });
        on("api/service/biz-pond/love-list/" + userCode, request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : VIDEOS.values()) {
                if (praised(userCode, "0", String.valueOf(v.get("id")))) {
                    list.add(view(v, me));
                }
            }
            return page(list, request);
        });
    }

    /** Stores a comment by a user on a source (0 video, 1 dynamic) and returns it. */
    public static Map<String, Object> addComment(String userCode, String sourceType, String sourceId, String content) {
        Map<String, Object> user = Store.USERS.get(userCode);
        Map<String, Object> c = new ConcurrentHashMap<>();
        c.put("id", IDS.incrementAndGet());
        c.put("content", content);
        c.put("sourceId", sourceId);
        c.put("sourceType", Integer.valueOf(sourceType));
        c.put("userId", userId(userCode));
        c.put("userNickname", String.valueOf(user.get("nickname")));
        c.put("userAvatar", String.valueOf(user.get("avatar")));
        c.put("createUser", userCode);
        c.put("createTime", CityRoutes.now());
        c.put("praiseNum", 0);
        c.put("replyNum", 0);
        COMMENTS.add(c);
        Map<String, Object> v = "0".equals(sourceType) ? VIDEOS.get(Integer.valueOf(sourceId)) : null;
        if (v != null) {
            v.put("commentCount", (Integer) v.get("commentCount") + 1);
        }
        return c;
    }

    /** Gives a user a balance of a coin ("1" 金币, "2" 钻石). */
    public static void giveCoins(String userCode, String coinType, String amount) {
        COINS.computeIfAbsent(userCode, k -> new ConcurrentHashMap<>()).put(coinType, new java.math.BigDecimal(amount));
    }

    private static String coinName(String coinType) {
        return "1".equals(coinType) ? "金币" : "钻石";
    }

    /** The numeric id of a user (the app compares comment authors by it). */
    public static int userId(String userCode) {
        return Store.userId(userCode);
    }

    private static String userCodeById(String id) {
        for (String code : Store.USERS.keySet()) {
            if (String.valueOf(userId(code)).equals(id)) {
                return code;
            }
        }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String id) throws BackendServer.ApiError {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(id)) {
                return m;
            }
        }
        throw new BackendServer.ApiError(404, "not found: " + id);
    }

    private static int intParam(BackendServer.Request request, String name, int fallback) {
        String v = request.param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** One page (pageNum/pageSize or pageNo/limit, 1-based) of a list, as the app's ListDto. */
    static Map<String, Object> page(List<Map<String, Object>> all, BackendServer.Request request) {
        int size = intParam(request, "pageSize", intParam(request, "limit", 10));
        int num = intParam(request, "pageNum", intParam(request, "pageNo", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        out.put("total", all.size());
        return out;
    }

    private static Map<String, Object> video(String id) throws BackendServer.ApiError {
        Map<String, Object> v = id == null ? null : VIDEOS.get(Integer.valueOf(id));
        if (v == null) {
            throw new BackendServer.ApiError(404, "video not found");
        }
        return v;
    }

    /** The video as the given user sees it. */
    private static Map<String, Object> view(Map<String, Object> v, String me) {
        Map<String, Object> out = new LinkedHashMap<>(v);
        out.put("hasPraise", praised(me, "0", String.valueOf(v.get("id"))));
        out.put("friend", me != null && ChatRoutes.isFollowing(me, (String) v.get("pulisherCode")));
        if (v.get("redPacketId") != null) {
            out.put("redPacketStatus", CityRoutes.status(v.get("redPacketId"), me == null ? null : Store.USERS.get(me)));
        }
        return out;
    }

    private static boolean praised(String me, String type, String id) {
        Set<String> mine = PRAISES.get(me);
        return mine != null && mine.contains(type + ":" + id);
    }

    private static String me(BackendServer.Request request) throws BackendServer.ApiError {
        return (String) Store.currentUser(request).get("userCode");
    }

    private static void on(String path, BackendServer.Route route) {
        server.route(path, request -> {
            Map<String, String> copy = new LinkedHashMap<>(request.params);
            copy.put("_path", path);
            copy.put("_method", request.method);
            REQUESTS.add(copy);
            if (FAIL_NEXT.remove(path)) {
                throw new BackendServer.ApiError(500, "服务器繁忙");
            }
            return route.handle(request);
        });
    }

    private static void registerVideo(int id) {
        on("api/service/biz-pond/query-by-id/" + id, request -> view(video(String.valueOf(id)), me(request)));
        on("api/service/biz-pond/addShareNum/" + id, request -> {
            Map<String, Object> v = video(String.valueOf(id));
            int count = (Integer) v.get("forwardCount") + 1;
            v.put("forwardCount", count);
            return String.valueOf(count);
        });
        on("api/service/biz-pond/" + id, request -> {
            if (!"DELETE".equals(request.method) || !me(request).equals(video(String.valueOf(id)).get("pulisherCode"))) {
                throw new BackendServer.ApiError(403, "不能删除");
            }
            VIDEOS.remove(id);
            return true;
        });
    }

    static void register(BackendServer server) {
        VideoRoutes.server = server;
        // a show of a pond video or of a dynamic's video (the detail counts each loop): ids are shared
        on("api/service/biz-pond/update-show-num/{id}", request -> {
            Integer id = Integer.valueOf(request.param("id"));
            Map<String, Object> v = VIDEOS.containsKey(id) ? VIDEOS.get(id) : DYNAMICS.get(id);
            if (v == null) {
                throw new BackendServer.ApiError(404, "video not found");
            }
            v.put("exposureCount", (Integer) v.getOrDefault("exposureCount", 0) + 1);
            return true;
        });
        on("api/service/social-praise/save", request -> {
            String key = request.param("sourceType") + ":" + request.param("sourceId");
            if (!PRAISES.computeIfAbsent(me(request), k -> ConcurrentHashMap.newKeySet()).add(key)) {
                throw new BackendServer.ApiError(400, "已点赞");
            }
            countPraise(request, 1);
            return "true";
        });
        on("api/service/social-praise/deleted", request -> {
            String key = request.param("sourceType") + ":" + request.param("sourceId");
            Set<String> mine = PRAISES.get(me(request));
            if (mine == null || !mine.remove(key)) {
                throw new BackendServer.ApiError(400, "未点赞");
            }
            countPraise(request, -1);
            return "true";
        });
        on("api/wallet/coin/rewardCoin/getRewardCoins", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String type : new String[]{"1", "2"}) {
                Map<String, Object> coin = new LinkedHashMap<>();
                coin.put("cointype", type);
                coin.put("coinname", coinName(type));
                coin.put("logo", "http://127.0.0.1:9/coin" + type + ".png");
                coin.put("balance", COINS.getOrDefault(me, Map.of()).getOrDefault(type, java.math.BigDecimal.ZERO).toPlainString());
                list.add(coin);
            }
            return list;
        });
        for (int type = 0; type <= 1; type++) {
            int giveType = type;
            on("api/service/reward_gift_config/" + type, request -> {
                List<Map<String, Object>> gifts = new ArrayList<>();
                String[][] all = {{"1", "棒棒糖", "1"}, {"2", "玫瑰", "5"}, {"3", "火箭", "100"}};
                for (String[] g : all) {
                    Map<String, Object> gift = new LinkedHashMap<>();
                    gift.put("id", g[0] + giveType);
                    gift.put("giftName", g[1]);
                    gift.put("amount", g[2]);
                    gift.put("coinType", request.param("coinType"));
                    gift.put("imgUrl", "http://127.0.0.1:9/gift" + g[0] + ".png");
                    gifts.add(gift);
                }
                return gifts;
            });
        }
        on("api/service/reward", request -> {
            String me = me(request);
            String coinType = request.param("coinType");
            java.math.BigDecimal cost = new java.math.BigDecimal(request.param("amount"))
                    .multiply(new java.math.BigDecimal(intParam(request, "comboCount", 1)));
            Map<String, java.math.BigDecimal> mine = COINS.computeIfAbsent(me, k -> new ConcurrentHashMap<>());
            java.math.BigDecimal balance = mine.getOrDefault(coinType, java.math.BigDecimal.ZERO);
            Map<String, Object> result = new LinkedHashMap<>();
            if (balance.compareTo(cost) < 0) {
                result.put("status", 10);
                result.put("content", coinName(coinType) + "不足");
                return result;
            }
            mine.put(coinType, balance.subtract(cost));
            Map<String, Object> reward = new LinkedHashMap<>();
            if (request.param("giftId") == null || request.param("sourceId") == null) {
                throw new BackendServer.ApiError(400, "参数错误");
            }
            reward.put("userCode", me);
            reward.put("sourceType", request.param("sourceType"));
            reward.put("sourceId", request.param("sourceId"));
            reward.put("amount", cost);
            reward.put("coinType", coinType);
            REWARDS.add(reward);
            result.put("status", 0);
            result.put("content", "打赏成功");
            return result;
        });
        on("api/service/reward_list", request -> {
            Map<String, java.math.BigDecimal> totals = new LinkedHashMap<>();
            for (Map<String, Object> r : REWARDS) {
                if (r.get("sourceType").equals(request.param("sourceType")) && r.get("sourceId").equals(request.param("sourceId"))) {
                    totals.merge((String) r.get("userCode"), (java.math.BigDecimal) r.get("amount"), java.math.BigDecimal::add);
                }
            }
            List<Map.Entry<String, java.math.BigDecimal>> sorted = new ArrayList<>(totals.entrySet());
            sorted.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, java.math.BigDecimal> e : sorted) {
                Map<String, Object> user = Store.USERS.get(e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ranking", rows.size() + 1);
                row.put("userCode", e.getKey());
                row.put("rewardName", String.valueOf(user.get("nickname")));
                row.put("rewardAvatar", String.valueOf(user.get("avatar")));
                row.put("rewardNum", e.getValue().toPlainString());
                row.put("rewardCoinType", "");
                rows.add(row);
            }
            return page(rows, request);
        });
        // dynamics: 1 = city (newest first), 3 = posts of the users I follow; recommend = most liked first
        for (int type : new int[]{1, 3}) {
            on("api/service/news/v2/show/list/" + type, request -> {
                String me = me(request);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : DYNAMICS.values()) {
                    if (type == 1 || ChatRoutes.isFollowing(me, (String) d.get("userCode"))) {
                        list.add(d);
                    }
                }
                list.sort((a, b) -> (Integer) b.get("id") - (Integer) a.get("id"));
                return page(list, request);
            });
        }
        on("api/service/news/v2/recommend/list", request -> {
            List<Map<String, Object>> list = new ArrayList<>(DYNAMICS.values());
            list.sort((a, b) -> (Integer) b.get("numPraise") - (Integer) a.get("numPraise"));
            return page(list, request);
        });
        // the pond: videos of an area (adcode), the lord of the area, the daily watch task
        on("api/service/biz-pond/recommend", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : VIDEOS.values()) {
                if (String.valueOf(request.param("adcode")).equals(v.get("adcode"))) {
                    list.add(view(v, me));
                }
            }
            list.sort((a, b) -> (Integer) a.get("id") - (Integer) b.get("id"));
            return page(list, request);
        });
        // publish a video: the clip (href) and cover must be files uploaded before
        on("api/service/biz-pond/v2/publish", request -> {
            String href = request.param("href");
            if (href == null || !CoreRoutes.UPLOADS.containsKey(href)) {
                throw new BackendServer.ApiError(400, "视频未上传");
            }
            if (request.param("coinType") != null && !charge(request)) {
                return Map.of("code", 5001);
            }
            Map<String, Object> v = addVideo(me(request), request.param("title"), CoreRoutes.url(href));
            v.put("coverUrl", String.valueOf(CoreRoutes.url(request.param("coverUrl"))));
            v.put("bizPondType", intParam(request, "bizPondType", 0));
            if (request.param("redPacketTotalPrice") != null && request.param("redPacketCount") != null) {
                v.put("redPacketId", String.valueOf(CityRoutes.attach(request, request.param("redPacketTotalPrice"), request.param("redPacketCount"))));
            }
            if (request.param("adcode") != null) {
                v.put("adcode", request.param("adcode"));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", 200);
            return result;
        });
        // the paid ponds: exposure counts on offer, the coins to pay with and the user's balance of each
        on("api/setting/config/publish_pond_config/exposure_item", request -> exposureItems("pondType"));
        on("api/service/biz-pond/config/publish/coin", VideoRoutes::pondCoins);
        // dynamic categories (group, then its children), and publishing a dynamic in one of them
        String[][] categories = {{"1", "生活", "11", "美食", "12", "旅行"}, {"2", "本地", "21", "新闻", "22", "活动"}};
        on("api/service/news/category/list", request -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] c : categories) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (int i = 2; i < c.length; i += 2) {
                    children.add(new LinkedHashMap<>(Map.of("id", Integer.valueOf(c[i]), "name", c[i + 1])));
                }
                groups.add(new LinkedHashMap<>(Map.of("id", Integer.valueOf(c[0]), "name", c[1], "list", children)));
            }
            return groups;
        });
        on("api/service/news/v2/publish", request -> {
            boolean known = false;
            for (String[] c : categories) {
                for (int i = 2; i < c.length; i += 2) {
                    known |= c[i].equals(request.param("categoryId"));
                }
            }
            if (!known) {
                throw new BackendServer.ApiError(400, "请选择分类");
            }
            List<String> resources = new ArrayList<>();
            for (String key : String.valueOf(request.param("resourceUrl")).split(",")) {
                if (!CoreRoutes.UPLOADS.containsKey(key)) {
                    throw new BackendServer.ApiError(400, "文件未上传");
                }
                resources.add(CoreRoutes.url(key));
            }
            if (request.param("coinType") != null && request.param("totalPrice") != null && !charge(request)) {
                throw new BackendServer.ApiError(5001, "余额不足");
            }
            Map<String, Object> d = addDynamic(me(request), request.param("title"), request.param("content"), resources);
            d.put("location", request.params.getOrDefault("location", ""));
            d.put("longitude", request.params.getOrDefault("longitude", ""));
            d.put("latitude", request.params.getOrDefault("dimension", ""));
            d.put("adCode", request.params.getOrDefault("adCode", ""));
            d.put("updateTime", CityRoutes.now());
            d.put("resourceType", intParam(request, "resourceType", 1));
            if (request.param("redPacketPrice") != null && request.param("redPacketCount") != null) {
                d.put("redBagId", CityRoutes.attach(request, request.param("redPacketPrice"), request.param("redPacketCount")));
            }
            d.put("categoryId", request.param("categoryId"));
            if (request.param("coverUrl") != null) {
                d.put("coverUrl", CoreRoutes.url(request.param("coverUrl")));
            }
            return true;
        });
        on("api/service/biz-pond/follow/list", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : VIDEOS.values()) {
                if (ChatRoutes.isFollowing(me, (String) v.get("pulisherCode"))) {
                    list.add(view(v, me));
                }
            }
            list.sort((a, b) -> (Integer) b.get("id") - (Integer) a.get("id"));
            return page(list, request).get("records");
        });
        on("api/chatelain/info", request -> {
            Map<String, Object> lord = new LinkedHashMap<>();
            lord.put("avatar", "http://127.0.0.1:9/lord.png");
            return lord;
        });
        on("api/service/userTask/getTodayProgress", request -> {
            Map<String, Object> progress = new LinkedHashMap<>();
            progress.put("time", WATCHED.getOrDefault(me(request), 0));
            progress.put("dayTime", DAY_TARGET);
            return progress;
        });
        on("api/service/userTask/settle", request -> {
            return String.valueOf(WATCHED.merge(me(request), 1, Integer::sum));
        });
        on("api/service/userActivity/settle", request -> {
            SETTLED.merge(me(request), 1, Integer::sum);
            return "true";
        });
        // the paid tab of publishing a dynamic: exposure counts on offer and the coins to pay with
        on("api/service/news/publish/expose", request -> exposureItems("dynamicType"));
        on("api/service/news/publish/coin", VideoRoutes::pondCoins);
        // the video of a dynamic, as the video detail shows it; deleting one's own dynamic
        on("api/service/news/get-video-dynamic-detail/{id}", request -> {
            Map<String, Object> d = DYNAMICS.get(Integer.valueOf(request.param("id")));
            if (d == null) {
                throw new BackendServer.ApiError(404, "动态不存在");
            }
            Map<String, Object> user = Store.USERS.getOrDefault(String.valueOf(d.get("userCode")), new LinkedHashMap<>());
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", d.get("id"));
            v.put("title", d.get("title"));
            List<?> resources = (List<?>) d.get("resourceUrl");
            v.put("href", resources.isEmpty() ? "" : resources.get(0));
            v.put("coverUrl", d.get("coverUrl"));
            v.put("location", d.get("location"));
            v.put("pulisherCode", d.get("userCode"));
            v.put("publisherName", d.get("nickname"));
            v.put("publishAvatar", user.getOrDefault("avatar", d.get("avatar")));
            v.put("hotCount", d.get("numPraise"));
            v.put("commentCount", dynamicComments(d.get("id")));
            v.put("forwardCount", d.getOrDefault("forwardCount", 0));
            v.put("hasPraise", praised(me(request), "1", String.valueOf(d.get("id"))));
            v.put("friend", ChatRoutes.isFollowing(me(request), (String) d.get("userCode")));
            return v;
        });
        on("api/service/news/{id}", request -> {
            Map<String, Object> d = DYNAMICS.get(Integer.valueOf(request.param("id")));
            if (!"DELETE".equals(request.method) || d == null || !me(request).equals(d.get("userCode"))) {
                throw new BackendServer.ApiError(403, "不能删除");
            }
            DYNAMICS.remove(d.get("id"));
            return true;
        });
        on("api/service/social-comment/list", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = COMMENTS.size() - 1; i >= 0; i--) {
                Map<String, Object> c = COMMENTS.get(i);
                if (c.get("sourceId").equals(request.param("sourceId"))
                        && String.valueOf(c.get("sourceType")).equals(request.param("sourceType"))) {
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("isPraise", praised(me, "2", String.valueOf(c.get("id"))));
                    list.add(row);
                }
            }
            return page(list, request);
        });
        on("api/service/social-comment/save", request -> {
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "评论内容不能为空");
            }
            return addComment(me(request), request.param("sourceType"), request.param("sourceId"), content).get("id");
        });
        on("api/service/social-reply/save", request -> {
            String me = me(request);
            Map<String, Object> comment = byId(COMMENTS, request.param("commentId"));
            Map<String, Object> r = new ConcurrentHashMap<>();
            r.put("id", IDS.incrementAndGet());
            r.put("commentId", comment.get("id"));
            r.put("replyComment", request.param("replyComment"));
            r.put("replyType", intParam(request, "replyType", 0));
            r.put("parentId", intParam(request, "parentId", 0));
            r.put("replyUserId", userId(me));
            r.put("replyUserName", String.valueOf(Store.USERS.get(me).get("nickname")));
            r.put("replyUserAvatar", String.valueOf(Store.USERS.get(me).get("avatar")));
            r.put("toUserId", intParam(request, "toUserId", 0));
            String to = userCodeById(request.param("toUserId"));
            r.put("toUserName", to == null ? "" : String.valueOf(Store.USERS.get(to).get("nickname")));
            r.put("createTime", CityRoutes.now());
            r.put("praiseCount", 0);
            REPLIES.add(r);
            comment.put("replyNum", (Integer) comment.get("replyNum") + 1);
            return r.get("id");
        });
        on("api/service/social-reply/list", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : REPLIES) {
                if (String.valueOf(r.get("commentId")).equals(request.param("commentId"))) {
                    list.add(r);
                }
            }
            return page(list, request);
        });
    }

    /** The exposure counts on offer per type, each row naming its type under typeKey. */
    private static Map<String, Object> exposureItems(String typeKey) {
        List<Map<String, Object>> value = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> e : EXPOSURE_ITEMS.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(typeKey, e.getKey());
            row.put("exposure_item_list", e.getValue());
            value.add(row);
        }
        return Map.of("value", value);
    }

    /** The coins a publish may be paid with: price, exposures per price and the user's balance of each. */
    private static List<Map<String, Object>> pondCoins(BackendServer.Request request) throws BackendServer.ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String[]> e : POND_PRICES.entrySet()) {
            Map<String, Object> coin = new LinkedHashMap<>();
            coin.put("coinType", e.getKey());
            coin.put("coinLogo", "http://127.0.0.1:9/" + e.getKey() + ".png");
            coin.put("coinPrice", e.getValue()[0]);
            coin.put("exposePrice", e.getValue()[1]);
            coin.put("balance", COINS.getOrDefault(me(request), Map.of()).getOrDefault(e.getKey(), java.math.BigDecimal.ZERO).toPlainString());
            list.add(coin);
        }
        return list;
    }

    /** Takes totalPrice in coinType from the user's coins; the app names the rmb coin as it shows it, 零钱. */
    private static boolean charge(BackendServer.Request request) throws BackendServer.ApiError {
        String coin = "零钱".equals(request.param("coinType")) ? "rmb" : request.param("coinType");
        Map<String, java.math.BigDecimal> mine = COINS.computeIfAbsent(me(request), k -> new ConcurrentHashMap<>());
        java.math.BigDecimal cost = new java.math.BigDecimal(request.param("totalPrice"));
        java.math.BigDecimal balance = mine.getOrDefault(coin, java.math.BigDecimal.ZERO);
        if (balance.compareTo(cost) < 0) {
            return false;
        }
        mine.put(coin, balance.subtract(cost));
        return true;
    }

    private static void countPraise(BackendServer.Request request, int delta) throws BackendServer.ApiError {
        if ("1".equals(request.param("sourceType"))) {
            Map<String, Object> d = DYNAMICS.get(Integer.valueOf(request.param("sourceId")));
            if (d != null) {
                d.put("numPraise", (Integer) d.get("numPraise") + delta);
            }
        }
        if ("2".equals(request.param("sourceType")) || "3".equals(request.param("sourceType"))) {
            boolean reply = "3".equals(request.param("sourceType"));
            Map<String, Object> c = byId(reply ? REPLIES : COMMENTS, request.param("sourceId"));
            String key = reply ? "praiseCount" : "praiseNum";
            c.put(key, (Integer) c.get(key) + delta);
        }
        if ("0".equals(request.param("sourceType"))) {
            Map<String, Object> v = VIDEOS.get(Integer.valueOf(request.param("sourceId")));
            if (v != null) {
                v.put("hotCount", (Integer) v.get("hotCount") + delta);
            }
        }
    }
}
