package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Endpoints of the backend stand-in for the city map, red packets, lucky draws and app promotion.
 * Packets published are the ones listed and grabbed; grabbing moves money into the grabber's wallet.
 */
public final class CityRoutes {

    /** Red packets by id: redPacketId, redPacketType, cover, lat, lon, adCode, avatar, ownerId,
     * amount, num, left, leftAmount, coinType, threshold (wallet balance a grabber must hold). */
    public static final Map<Integer, Map<String, Object>> PACKETS = new ConcurrentHashMap<>();
    /** Wallets: user id to coin type to balance. */
    public static final Map<String, Map<String, Double>> WALLETS = new ConcurrentHashMap<>();
    /** Grabs a user has left today (10 when unset). */
    public static final Map<String, Integer> GRABS_LEFT = new ConcurrentHashMap<>();
    /** Grabs made: redPacketId, redPacketDetailId, userId, amount, coinType. */
    public static final List<Map<String, Object>> GRABS = new CopyOnWriteArrayList<>();
    /** Castellan of each district (adCode): chatelainAddress, chatelainAvatar, income. */
    public static final Map<String, Map<String, Object>> CHATELAINS = new ConcurrentHashMap<>();
    /** Ways to top up, by coin type (the insufficient-balance help): title, desc, logo, type. */
    public static final Map<String, List<Map<String, Object>>> BALANCE_HELP = new ConcurrentHashMap<>();
    /** The pond setting for red packets attached to apps, videos or dynamics: min_cost, min_rec. */
    public static final List<Map<String, Object>> POND_CONFIG = new CopyOnWriteArrayList<>();
    /** Last body each path received. */
    public static final Map<String, BackendServer.Request> RECEIVED = new ConcurrentHashMap<>();

    private CityRoutes() {
    }

    static void register(BackendServer server) {
        server.route("api/redpacket/app-query/list-red-packet", r -> {
            seen(r);
            boolean noSurprise = "true".equals(r.param("filterSurprise"));
            List<Object> records = new ArrayList<>();
            for (Map<String, Object> p : PACKETS.values()) {
                if (((Integer) p.get("left")) > 0 && near(p, r) && !(noSurprise && ((Integer) p.get("redPacketType")) == 1)) {
                    records.add(p);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", records);
            return data;
        });
        server.route("api/redpacket/app-query/list-red-packet-by-condition", r -> {
            seen(r);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> u : Store.USERS.values()) {
                boolean match = r.param("phone") != null ? r.param("phone").equals(u.get("phone"))
                        : r.param("randomId") != null && r.param("randomId").equals(u.get("randomId"));
                for (Map<String, Object> p : PACKETS.values()) {
                    if (match && String.valueOf(u.get("id")).equals(p.get("ownerId")) && (Integer) p.get("left") > 0) {
                        found.add(p);
                    }
                }
            }
            return found;
        });
        server.route("api/redpacket/app-query/list-local-area-red-packet", r -> {
            seen(r);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> p : PACKETS.values()) {
                if ((Integer) p.get("left") > 0 && near(p, r)) {
                    found.add(p);
                }
            }
            return found;
        });
        server.route("api/redpacket/app-query/import-redPacket-history", r -> {
            String userId = user(r);
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> p : PACKETS.values()) {
                if (userId.equals(p.get("ownerId"))) {
                    Map<String, Object> h = new LinkedHashMap<>(p);
                    h.put("id", String.valueOf(p.get("redPacketId")));
                    mine.add(h);
                }
            }
            return page(mine, r);
        });
        server.route("api/redpacket/app-query/redPacket-record-publish-list", r -> {
            String userId = user(r);
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> p : PACKETS.values()) {
                if (userId.equals(p.get("ownerId"))) {
                    mine.add(record(p, null));
                }
            }
            return page(mine, r);
        });
        server.route("api/redpacket/app-query/redPacket-record-receive-list", r -> {
            String userId = user(r);
            List<Object> got = new ArrayList<>();
            for (Map<String, Object> g : GRABS) {
                if (userId.equals(g.get("userId")) && PACKETS.containsKey((Integer) g.get("redPacketId"))) {
                    got.add(record(PACKETS.get((Integer) g.get("redPacketId")), g));
                }
            }
            return page(got, r);
        });
        server.route("api/setting/config/publish_pond_config/POND_RED_PACKET_CONFIG", r -> {
            seen(r);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("value", POND_CONFIG);
            return config;
        });
        server.route("api/service/red-packet/grab-red-packet", r -> {
            // 0 expired, 1 grabbed, 2 none left, 3 grabbed already, 4 no such packet.
            seen(r);
            String userId = user(r);
            Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
            int result = p == null ? 4 : Boolean.TRUE.equals(p.get("expired")) ? 0
                    : grabbed(p, userId) ? 3 : (Integer) p.get("left") <= 0 ? 2 : 1;
            if (result == 1) {
                int left = (Integer) p.get("left");
                double leftAmount = ((Number) p.get("leftAmount")).doubleValue();
                double share = left == 1 ? leftAmount : Math.floor(leftAmount / left * 100) / 100;
                p.put("left", left - 1);
                p.put("leftAmount", leftAmount - share);
                wallet(userId).merge((String) p.get("coinType"), share, Double::sum);
                Map<String, Object> grab = new LinkedHashMap<>();
                grab.put("redPacketId", p.get("redPacketId"));
                grab.put("redPacketDetailId", Long.parseLong(Store.nextId()));
                grab.put("userId", userId);
                grab.put("amount", fmt(share));
                grab.put("coinType", p.get("coinType"));
                GRABS.add(grab);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("grabRedPacketResult", result);
            return data;
        });
        server.route("api/redpacket/app-query/chatelain-info", r -> {
            seen(r);
            Map<String, Object> duck = CHATELAINS.get(String.valueOf(r.param("adCode")));
            return duck == null ? new LinkedHashMap<>() : duck;
        });
        server.route("api/redpacket/app-query/city-lucky-info", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasLucky", false);
            return data;
        });
        server.route("api/redpacket/app-query/config/LKQ", r -> BALANCE_HELP.getOrDefault("LKQ", new ArrayList<>()));
        server.route("api/redpacket/app-query/config/DIAMOND", r -> BALANCE_HELP.getOrDefault("DIAMOND", new ArrayList<>()));
        server.route("api/redpacket//popUps/getIndexSurpriseRedpacketPopUp", r -> false);
        server.route("api/redpacket/redPacket/click", r -> {
            seen(r);
            String userId = user(r);
            Map<String, Object> result = check(r, userId);
            if (PACKETS.containsKey(Integer.valueOf(r.param("redPacketId")))) {
                List<Object> ways = new ArrayList<>();
                for (String coin : wallet(userId).keySet()) {
                    Map<String, Object> way = new LinkedHashMap<>();
                    way.put("name", coin);
                    way.put("type", coin);
                    ways.add(way);
                }
                Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
                result.put("receivePayWayList", ways);
                result.put("redPacketId", p.get("redPacketId"));
                result.put("receiveUserId", Long.parseLong(userId));
                result.put("sendAvatar", p.get("avatar"));
                result.put("typeName", p.get("coinType"));
            }
            return result;
        });
        server.route("api/redpacket/redPacket/getReceivePayAmount", r -> {
            seen(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("receivePayAmount", fmt(wallet(user(r)).getOrDefault(r.param("receivePayCoinType"), 0d)));
            return data;
        });
        server.route("api/redpacket/redPacket/grab", r -> {
            seen(r);
            String userId = user(r);
            Map<String, Object> result = check(r, userId);
            if ((Integer) result.get("code") == 11000) {
                Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
                int left = (Integer) p.get("left");
                double leftAmount = ((Number) p.get("leftAmount")).doubleValue();
                double share = left == 1 ? leftAmount : Math.floor(leftAmount / left * 100) / 100;
                p.put("left", left - 1);
                p.put("leftAmount", leftAmount - share);
                String coin = (String) p.get("coinType");
                wallet(userId).merge(coin, share, Double::sum);
                GRABS_LEFT.put(userId, GRABS_LEFT.getOrDefault(userId, 10) - 1);
                Map<String, Object> grab = new LinkedHashMap<>();
                long detailId = Long.parseLong(Store.nextId());
                grab.put("redPacketId", p.get("redPacketId"));
                grab.put("redPacketDetailId", detailId);
                grab.put("userId", userId);
                grab.put("amount", fmt(share));
                grab.put("coinType", coin);
                GRABS.add(grab);
                result.put("redPacketDetailId", detailId);
                result.put("receivePayAmount", fmt(share));
            }
            return result;
        });
    }

    /** Whether the user may grab the packet: 11000 yes; 11006-11008 the wallet holds too little
     * (LKQ, DIAMOND, other coins); 11009 no grabs left; 11002 gone; 11003 grabbed already. */
    private static Map<String, Object> check(BackendServer.Request r, String userId) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
        int code = 11000;
        String message = "";
        String coin = r.param("receivePayCoinType");
        if (coin == null && !wallet(userId).isEmpty()) {
            coin = wallet(userId).keySet().iterator().next();
        }
        double threshold = p == null ? 0 : ((Number) p.getOrDefault("threshold", 0)).doubleValue();
        if (p == null || (Integer) p.get("left") <= 0) {
            code = 11002;
            message = "红包已抢完";
        } else if (grabbed(p, userId)) {
            code = 11003;
            message = "您已领取过该红包";
        } else if (GRABS_LEFT.getOrDefault(userId, 10) <= 0) {
            code = 11009;
            message = "抢红包次数已用完";
        } else if (wallet(userId).getOrDefault(coin, 0d) < threshold) {
            code = "LKQ".equals(coin) ? 11006 : "DIAMOND".equals(coin) ? 11007 : 11008;
            message = "余额不足";
        }
        result.put("code", code);
        result.put("message", message);
        result.put("receivePayAmount", fmt(coin == null ? 0 : wallet(userId).getOrDefault(coin, 0d)));
        return result;
    }

    /** A packet as the records list shows it (HistroyBean); grab is the user's grab, if any. */
    private static Map<String, Object> record(Map<String, Object> p, Map<String, Object> grab) {
        Map<String, Object> h = new LinkedHashMap<>();
        int num = (Integer) p.getOrDefault("num", 0);
        h.put("id", p.get("redPacketId"));
        h.put("redPacketDesc", p.get("content"));
        h.put("resourceUrl", p.getOrDefault("resourceUrl", new ArrayList<>()));
        h.put("redPacketNum", num);
        h.put("receiveCount", num - (Integer) p.get("left"));
        h.put("time", p.getOrDefault("time", ""));
        h.put("type", p.getOrDefault("redPacketType", 0));
        h.put("avatar", p.getOrDefault("avatar", ""));
        Map<String, Object> owner = Store.USERS.get(String.valueOf(p.get("ownerId")));
        h.put("nickName", owner == null ? "" : owner.get("nickname"));
        h.put("userCode", owner == null ? "u" + p.get("ownerId") : owner.get("userCode"));
        if (grab != null) {
            h.put("redPacketDetailId", grab.get("redPacketDetailId"));
        }
        return h;
    }

    /** One page (pageNum from 1, pageSize) of a list, as ListDto. */
    static Map<String, Object> page(List<Object> all, BackendServer.Request r) {
        int size = Integer.parseInt(r.params.getOrDefault("pageSize", "20"));
        int from = (Math.max(1, Integer.parseInt(r.params.getOrDefault("pageNum", "1"))) - 1) * size;
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("records", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        dto.put("total", all.size());
        return dto;
    }

    private static boolean grabbed(Map<String, Object> p, String userId) {
        for (Map<String, Object> g : GRABS) {
            if (g.get("redPacketId").equals(p.get("redPacketId")) && userId.equals(g.get("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** Within about 5 km of the asked position. */
    private static boolean near(Map<String, Object> p, BackendServer.Request r) {
        double lat = Double.parseDouble(r.param("latitude"));
        double lon = Double.parseDouble(r.param("longitude"));
        return Math.abs(((Number) p.get("lat")).doubleValue() - lat) < 0.05
                && Math.abs(((Number) p.get("lon")).doubleValue() - lon) < 0.05;
    }

    public static Map<String, Double> wallet(String userId) {
        return WALLETS.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
    }

    private static String user(BackendServer.Request r) throws BackendServer.ApiError {
        return String.valueOf(Store.currentUser(r).get("id"));
    }

    private static void seen(BackendServer.Request r) {
        RECEIVED.put(r.path, r);
    }

    private static String fmt(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }
}
