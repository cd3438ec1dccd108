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
    /** Castellan of each district (adCode): chatelainAddress, chatelainAvatar, income; on the
     * city-partner page also chatelainName, chatelainUserCode, price (of the seat), seats (partner seats). */
    public static final Map<String, Map<String, Object>> CHATELAINS = new ConcurrentHashMap<>();
    /** Ways to top up, by coin type (the insufficient-balance help): title, desc, logo, type. */
    public static final Map<String, List<Map<String, Object>>> BALANCE_HELP = new ConcurrentHashMap<>();
    /** The pond setting for red packets attached to apps, videos or dynamics: min_cost, min_rec. */
    public static final List<Map<String, Object>> POND_CONFIG = new CopyOnWriteArrayList<>();
    /** The red packet publish setting (redPacket/front); isNew is worked out per user. */
    public static final Map<String, Object> SEND_CONFIG = new ConcurrentHashMap<>();
    /** Ways to pay for a red packet: name, type, url, balance, bankCardNo, bankName, bankCardId. */
    public static final List<Map<String, Object>> PAY_WAYS = new CopyOnWriteArrayList<>();
    /** Lucky draw prizes left, by source type (1 the city map, 10 the city-partner page): amount, coinType, logo. */
    public static final Map<String, List<Map<String, Object>>> LUCKY_PRIZES = new ConcurrentHashMap<>();
    /** Lucky prizes drawn: userId, amount, coinType, logo, time, sourceType. */
    public static final List<Map<String, Object>> LUCKY_DRAWS = new CopyOnWriteArrayList<>();
    /** City partners of each district (adCode): userCode, name, avatar. */
    public static final Map<String, List<Map<String, Object>>> PARTNERS = new ConcurrentHashMap<>();
    /** The city-partner fee: payAmount (cash) and lkPayAmount (LKQ); paid through PAY_WAYS. */
    public static final Map<String, Object> PARTNER_FEE = new ConcurrentHashMap<>();
    /** The district (adCode) each user last asked the map for, by user id. */
    public static final Map<String, String> DISTRICT_OF = new ConcurrentHashMap<>();
    /** The surprise packets whose popup each user has been shown, by user id. */
    public static final Map<String, java.util.Set<Object>> SURPRISES_SHOWN = new ConcurrentHashMap<>();
    /** Last body each path received. */
    public static final Map<String, BackendServer.Request> RECEIVED = new ConcurrentHashMap<>();
    /** AMap's district tree (v3/config/district): adcode, name, parent adcode, level, citycode, center. */
    public static final List<String[]> DISTRICTS = new CopyOnWriteArrayList<>(java.util.Arrays.asList(new String[][]{
            {"100000", "中华人民共和国", "", "country", "", "116.3683244,39.915085"},
            {"110000", "北京市", "100000", "province", "010", "116.407387,39.904179"},
            {"110100", "北京城区", "110000", "city", "010", "116.405285,39.904989"},
            {"110101", "东城区", "110100", "district", "010", "116.416334,39.928359"},
            {"110102", "西城区", "110100", "district", "010", "116.365868,39.912289"},
            {"330000", "浙江省", "100000", "province", "", "120.152575,30.266619"},
            {"330200", "宁波市", "330000", "city", "0574", "121.62454,29.860258"},
            {"330203", "海曙区", "330200", "district", "0574", "121.550843,29.874772"},
            {"330205", "江北区", "330200", "district", "0574", "121.555081,29.886781"},
            {"330100", "杭州市", "330000", "city", "0571", "120.209947,30.245853"},
            {"330102", "上城区", "330100", "district", "0571", "120.185505,30.240011"},
            {"330106", "西湖区", "330100", "district", "0571", "120.130396,30.259242"},
            {"330108", "滨江区", "330100", "district", "0571", "120.211981,30.208332"},
            {"710000", "台湾省", "100000", "province", "", "121.509062,25.044332"}}));

    private CityRoutes() {
    }

    static void register(BackendServer server) {
        server.route("api/redpacket/app-query/list-red-packet", r -> {
            seen(r);
            if (r.token != null && Store.TOKENS.containsKey(r.token)) {
                DISTRICT_OF.put(user(r), String.valueOf(r.param("adCode")));
            }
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
        server.route("api/redpacket/app-query/redPacket-grab-detail/{redPacketId}/{type}/{redPacketDetailId}", r -> {
            // The packet with its sender; the amount is the grab's, or the whole packet's for its sender.
            Map<String, Object> p = packet(r);
            Map<String, Object> detail = owner(p);
            detail.put("amount", fmt(((Number) p.getOrDefault("amount", 0)).doubleValue()));
            for (Map<String, Object> g : GRABS) {
                if (String.valueOf(g.get("redPacketDetailId")).equals(r.param("redPacketDetailId"))) {
                    detail.put("amount", g.get("amount"));
                }
            }
            detail.put("desc", p.get("content"));
            detail.put("resourceUrl", p.getOrDefault("resourceUrl", new ArrayList<>()));
            detail.put("coverUrl", p.get("coverUrl"));
            detail.put("url", p.get("url"));
            detail.put("urlTitle", p.get("urlTitle"));
            Map<String, Object> app = p.get("applicationId") == null ? null : UserRoutes.APPS.get(String.valueOf(p.get("applicationId")));
            if (app != null) {
                detail.put("applicationId", app.get("applicationId"));
                detail.put("logo", app.get("logo"));
                detail.put("applicationDesc", app.get("desc"));
            }
            return detail;
        });
        server.route("api/redpacket/app-query/redPacket-receive-situation/{redPacketId}", r -> {
            Map<String, Object> p = packet(r);
            List<Object> avatars = new ArrayList<>();
            List<Object> codes = new ArrayList<>();
            for (Map<String, Object> g : grabsOf(p)) {
                Map<String, Object> u = Store.USERS.getOrDefault(String.valueOf(g.get("userId")), new LinkedHashMap<>());
                avatars.add(u.getOrDefault("avatar", ""));
                codes.add(u.get("userCode"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("listAvatar", avatars);
            data.put("listUserCode", codes);
            return data;
        });
        server.route("api/redpacket/app-query/receive-user-info/{id}", r -> {
            r.params.put("redPacketId", r.param("id"));
            Map<String, Object> p = packet(r);
            Map<String, Object> info = owner(p);
            info.put("amount", fmt(((Number) p.getOrDefault("amount", 0)).doubleValue()));
            return info;
        });
        server.route("api/redpacket/app-query/redPacket-receive-detail-list/{redPacketId}", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : grabsOf(packet(r))) {
                Map<String, Object> u = Store.USERS.getOrDefault(String.valueOf(g.get("userId")), new LinkedHashMap<>());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("receiveAmount", g.get("amount"));
                row.put("receiveAvatar", u.getOrDefault("avatar", ""));
                row.put("receiveNickName", u.get("nickname"));
                row.put("receiveTime", g.get("time"));
                row.put("receiveUserCode", u.get("userCode"));
                rows.add(row);
            }
            return page(rows, r);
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
                grab.put("time", now());
                GRABS.add(grab);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("grabRedPacketResult", result);
            return data;
        });
        server.route("api/service/red-packet/get-red-packet-detail", r -> {
            // The records page's head: the sender, the user's own share, how many shares are gone.
            String userId = user(r);
            Map<String, Object> p = packet(r);
            Map<String, Object> sender = owner(p);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("publishAvatar", sender.get("avatar"));
            detail.put("publishName", sender.get("nickName"));
            detail.put("coinType", p.get("coinType"));
            detail.put("recMoney", "0.00");
            for (Map<String, Object> g : grabsOf(p)) {
                if (userId.equals(g.get("userId"))) {
                    detail.put("recMoney", g.get("amount"));
                }
            }
            detail.put("grabNum", grabsOf(p).size());
            detail.put("totalNum", p.getOrDefault("num", grabsOf(p).size() + (Integer) p.get("left")));
            detail.put("totalMoney", fmt(((Number) p.getOrDefault("amount", 0)).doubleValue()));
            return detail;
        });
        server.route("api/service/red-packet/list-grab-red-packet-records", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : grabsOf(packet(r))) {
                Map<String, Object> u = Store.USERS.getOrDefault(String.valueOf(g.get("userId")), new LinkedHashMap<>());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", u.getOrDefault("avatar", ""));
                row.put("nickName", u.get("nickname"));
                row.put("money", g.get("amount"));
                row.put("coinType", g.get("coinType"));
                row.put("time", g.get("time"));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", page(rows, r).get("records"));
            return data;
        });
        server.route("api/redpacket/app-query/chatelain-info", r -> {
            seen(r);
            Map<String, Object> duck = CHATELAINS.get(String.valueOf(r.param("adCode")));
            return duck == null ? new LinkedHashMap<>() : duck;
        });
        server.route("api/redpacket/app-query/city-lucky-info", r -> hasLucky(r, "1"));
        server.route("api/redpacket/app-query/city-lucky-info-global", r -> hasLucky(r, r.param("sourceType")));
        server.route("api/redpacket/redPacket/grabLucky/global", r -> {
            seen(r);
            String userId = user(r);
            List<Map<String, Object>> prizes = LUCKY_PRIZES.get(r.param("sourceType"));
            if (prizes == null || prizes.isEmpty() || drew(userId, r.param("sourceType"))) {
                throw new BackendServer.ApiError(12001, "幸运红包已领完");
            }
            Map<String, Object> draw = new LinkedHashMap<>(prizes.remove(0));
            draw.put("userId", userId);
            draw.put("sourceType", r.param("sourceType"));
            draw.put("time", now());
            LUCKY_DRAWS.add(draw);
            wallet(userId).merge((String) draw.get("coinType"), Double.parseDouble((String) draw.get("amount")), Double::sum);
            Map<String, Object> data = new LinkedHashMap<>(draw);
            data.put("avatar", Store.currentUser(r).getOrDefault("avatar", ""));
            data.put("nickName", Store.currentUser(r).get("nickname"));
            return data;
        });
        server.route("api/redpacket/app-query/city-lucky-record-v2", r -> {
            seen(r);
            String userId = user(r);
            for (Map<String, Object> d : LUCKY_DRAWS) {
                if (userId.equals(d.get("userId")) && String.valueOf(d.get("amount")).equals(r.param("amount"))
                        && String.valueOf(d.get("coinType")).equals(r.param("coinType"))) {
                    Map<String, Object> data = new LinkedHashMap<>(d);
                    data.put("avatar", Store.currentUser(r).getOrDefault("avatar", ""));
                    data.put("nickName", Store.currentUser(r).get("nickname"));
                    return data;
                }
            }
            throw new BackendServer.ApiError(12002, "没有领奖记录");
        });
        server.route("api/redpacket/redPacket/front", r -> {
            String userId = user(r);
            Map<String, Object> config = new LinkedHashMap<>(SEND_CONFIG);
            boolean published = false;
            for (Map<String, Object> p : PACKETS.values()) {
                published |= userId.equals(p.get("ownerId"));
            }
            config.put("isNew", SEND_CONFIG.containsKey("newAmount") && !published);
            return config;
        });
        server.route("api/redpacket/app-query/pay-way", r -> {
            String userId = user(r);
            List<Object> ways = new ArrayList<>();
            for (Map<String, Object> w : PAY_WAYS) {
                Map<String, Object> way = new LinkedHashMap<>(w);
                if (Integer.valueOf(4).equals(w.get("type"))) {
                    way.put("balance", fmt(wallet(userId).getOrDefault("CNY", 0d)));
                }
                ways.add(way);
            }
            return ways;
        });
        server.route("api/redpacket/redPacket/create", r -> {
            // Wallet pay (4) takes the amount from the CNY balance at once; other ways pay later.
            seen(r);
            String userId = user(r);
            double amount = Double.parseDouble(r.param("amount"));
            int payWay = Integer.parseInt(r.param("payWay"));
            Map<String, Object> pay = new LinkedHashMap<>();
            if (payWay == 4 && wallet(userId).getOrDefault("CNY", 0d) < amount) {
                pay.put("payResult", 0);
                pay.put("message", "余额不足");
                return pay;
            }
            if (payWay == 4) {
                wallet(userId).merge("CNY", -amount, Double::sum);
            }
            int id = Integer.parseInt(Store.nextId());
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("redPacketId", id);
            p.put("redPacketType", Integer.parseInt(r.params.getOrDefault("type", "1")));
            p.put("ownerId", userId);
            p.put("content", r.param("desc"));
            List<String> pictures = java.util.Arrays.asList(CoreRoutes.url(r.param("url")).split(","));
            p.put("resourceUrl", pictures);
            p.put("url", r.param("link"));
            p.put("urlTitle", r.param("linkTitle"));
            p.put("applicationId", r.param("applicationId"));
            p.put("lat", Double.parseDouble(r.param("latitude")));
            p.put("lon", Double.parseDouble(r.param("longitude")));
            p.put("adCode", r.param("adCode"));
            p.put("num", Integer.parseInt(r.param("num")));
            p.put("left", Integer.parseInt(r.param("num")));
            p.put("amount", amount);
            p.put("leftAmount", amount);
            p.put("coinType", "CNY");
            // the cover is the video's, else the first picture
            String videoCover = CoreRoutes.url(r.param("videoCover"));
            p.put("cover", videoCover == null || videoCover.isEmpty() ? pictures.get(0) : videoCover);
            p.put("coverUrl", videoCover);
            p.put("avatar", Store.currentUser(r).getOrDefault("avatar", ""));
            p.put("time", now());
            p.put("paid", payWay == 4);
            PACKETS.put(id, p);
            pay.put("bizOrderId", id);
            pay.put("payResult", 1);
            pay.put("url", payWay == 1 ? BackendServer.start().baseUrl() + "pay/ali/" + id : null);
            pay.put("orderInfo", "{\"original_id\":\"gh_pay\",\"orderId\":\"" + id + "\"}");
            return pay;
        });
        server.route("api/chatelain/city-partner/judge", r -> {
            seen(r);
            String me = String.valueOf(Store.currentUser(r).get("userCode"));
            Map<String, Object> duck = CHATELAINS.getOrDefault(String.valueOf(r.param("adCode")), new LinkedHashMap<>());
            Map<String, Object> mine = partner(String.valueOf(r.param("adCode")), me);
            boolean haveTerritory = false;
            for (Map<String, Object> d : CHATELAINS.values()) {
                haveTerritory |= me.equals(d.get("chatelainUserCode"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isHaveChatelain", duck.containsKey("chatelainUserCode"));
            data.put("chatelainName", duck.get("chatelainName"));
            data.put("chatelainAvatar", duck.get("chatelainAvatar"));
            data.put("chatelainUserCode", duck.get("chatelainUserCode"));
            data.put("myChatelain", me.equals(duck.get("chatelainUserCode")));
            data.put("price", duck.get("price"));
            data.put("displayPrice", duck.get("price") != null);
            data.put("isCityPartner", mine != null);
            data.put("cityPartnerName", mine == null ? null : mine.get("name"));
            data.put("cityPartnerAvatar", mine == null ? null : mine.get("avatar"));
            data.put("haveTerritory", haveTerritory);
            return data;
        });
        server.route("api/chatelain/city-partner/sphere", r -> {
            seen(r);
            List<Map<String, Object>> partners = PARTNERS.getOrDefault(String.valueOf(r.param("adcode")), new ArrayList<>());
            Map<String, Object> duck = CHATELAINS.getOrDefault(String.valueOf(r.param("adcode")), new LinkedHashMap<>());
            List<Object> recommend = new ArrayList<>();
            for (Map<String, Object> p : partners) {
                Map<String, Object> dto = new LinkedHashMap<>(p);
                dto.put("type", 2);
                recommend.add(dto);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", Math.max(partners.size(), ((Number) duck.getOrDefault("seats", partners.size())).intValue()));
            data.put("recommend", recommend);
            return data;
        });
        server.route("api/chatelain/city-partner/pay-type", r -> {
            Map<String, Object> data = new LinkedHashMap<>(PARTNER_FEE);
            data.put("list", PAY_WAYS);
            return data;
        });
        server.route("api/chatelain/city-partner", r -> {
            // LKQ pay (5) is taken from the wallet at once and makes the user a partner of the district.
            seen(r);
            Map<String, Object> me = Store.currentUser(r);
            Map<String, Object> result = new LinkedHashMap<>();
            int payType = Integer.parseInt(r.param("payType"));
            double price = Double.parseDouble(r.param("price"));
            if (payType == 5) {
                if (wallet(user(r)).getOrDefault("LKQ", 0d) < price) {
                    throw new BackendServer.ApiError(11006, "LKQ余额不足");
                }
                wallet(user(r)).merge("LKQ", -price, Double::sum);
                Map<String, Object> partner = new LinkedHashMap<>();
                partner.put("userCode", me.get("userCode"));
                partner.put("name", me.get("nickname"));
                partner.put("avatar", me.getOrDefault("avatar", ""));
                PARTNERS.computeIfAbsent(String.valueOf(r.param("adCode")), k -> new CopyOnWriteArrayList<>()).add(partner);
                result.put("payResult", 1);
            } else {
                result.put("payResult", 0);
                result.put("url", BackendServer.start().baseUrl() + "pay/partner/" + r.param("adCode"));
            }
            return result;
        });
        server.route("v3/config/district", r -> {
            // AMap's own envelope: the district named by keywords (the country when none) with
            // subdistrict (default 1) levels below it.
            seen(r);
            Map<String, Object> answer = new LinkedHashMap<>();
            // Any non-empty key passes here, unlike AMap's district service, which checks the key
            // against its registered keys and answers INVALID_USER_KEY for one it does not know.
            if (r.param("key") == null || r.param("key").isEmpty()) {
                answer.put("status", "0");
                answer.put("info", "INVALID_USER_KEY");
                answer.put("infocode", "10001");
                return new BackendServer.Raw(answer);
            }
            String keywords = r.param("keywords") == null || r.param("keywords").isEmpty() ? "100000" : r.param("keywords");
            // Only key, keywords and subdistrict are read; every other parameter is ignored, so
            // extensions=all brings back no boundary polyline, unlike AMap, which adds one.
            int levels = r.param("subdistrict") == null ? 1 : Integer.parseInt(r.param("subdistrict"));
            List<Object> found = new ArrayList<>();
            // Only the few districts listed in DISTRICTS can be found or returned as children,
            // whereas AMap's service covers the whole district tree of China.
            for (String[] d : DISTRICTS) {
                if (keywords.equals(d[0]) || keywords.equals(d[1])) {
                    found.add(district(d, levels));
                }
            }
            Map<String, Object> suggestion = new LinkedHashMap<>();
            suggestion.put("keywords", new ArrayList<>());
            suggestion.put("cities", new ArrayList<>());
            answer.put("status", "1");
            answer.put("info", "OK");
            answer.put("infocode", "10000");
            answer.put("count", String.valueOf(found.size()));
            answer.put("suggestion", suggestion);
            answer.put("districts", found);
            return new BackendServer.Raw(answer);
        });
        server.route("api/redpacket/app-query/config/LKQ", r -> BALANCE_HELP.getOrDefault("LKQ", new ArrayList<>()));
        server.route("api/redpacket/app-query/config/DIAMOND", r -> BALANCE_HELP.getOrDefault("DIAMOND", new ArrayList<>()));
        server.route("api/redpacket//popUps/getIndexSurpriseRedpacketPopUp", r -> {
            // due while a surprise packet with shares left in the user's district has not been shown to them
            String userId = user(r);
            java.util.Set<Object> shown = SURPRISES_SHOWN.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
            for (Map<String, Object> p : PACKETS.values()) {
                if (Integer.valueOf(1).equals(p.get("redPacketType")) && (Integer) p.get("left") > 0
                        && String.valueOf(p.get("adCode")).equals(DISTRICT_OF.get(userId)) && shown.add(p.get("redPacketId"))) {
                    return true;
                }
            }
            return false;
        });
        server.route("api/redpacket/redPacket/click", r -> {
            seen(r);
            String userId = user(r);
            Map<String, Object> result = check(r, userId);
            if (PACKETS.containsKey(Integer.valueOf(r.param("redPacketId")))) {
                Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
                List<Object> ways = new ArrayList<>();
                for (String coin : payCoins(userId, p)) {
                    Map<String, Object> way = new LinkedHashMap<>();
                    way.put("name", coin);
                    way.put("type", coin);
                    ways.add(way);
                }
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
                grab.put("time", now());
                GRABS.add(grab);
                result.put("redPacketDetailId", detailId);
                result.put("receivePayAmount", fmt(share));
            }
            return result;
        });
    }

    /** One district in AMap's shape, with its children down to levels below it. */
    private static Map<String, Object> district(String[] d, int levels) {
        List<Object> children = new ArrayList<>();
        for (String[] c : DISTRICTS) {
            if (levels > 0 && c[2].equals(d[0])) {
                children.add(district(c, levels - 1));
            }
        }
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("citycode", d[4].isEmpty() ? new ArrayList<>() : d[4]);
        node.put("adcode", d[0]);
        node.put("name", d[1]);
        node.put("center", d[5]);
        node.put("level", d[3]);
        node.put("districts", children);
        return node;
    }

    private static Map<String, Object> partner(String adCode, String userCode) {
        for (Map<String, Object> p : PARTNERS.getOrDefault(adCode, new ArrayList<>())) {
            if (userCode.equals(p.get("userCode"))) {
                return p;
            }
        }
        return null;
    }

    private static Map<String, Object> hasLucky(BackendServer.Request r, String sourceType) throws BackendServer.ApiError {
        seen(r);
        List<Map<String, Object>> prizes = LUCKY_PRIZES.get(sourceType);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasLucky", prizes != null && !prizes.isEmpty() && !drew(user(r), sourceType));
        return data;
    }

    private static boolean drew(String userId, String sourceType) {
        for (Map<String, Object> d : LUCKY_DRAWS) {
            if (userId.equals(d.get("userId")) && String.valueOf(sourceType).equals(d.get("sourceType"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user may grab the packet: 11000 yes; 11006-11008 the wallet holds too little
     * (LKQ, DIAMOND, other coins); 11009 no grabs left; 11002 gone; 11003 grabbed already. */
    private static Map<String, Object> check(BackendServer.Request r, String userId) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
        int code = 11000;
        String message = "";
        String coin = r.param("receivePayCoinType");
        if (coin == null && !payCoins(userId, p).isEmpty()) {
            coin = payCoins(userId, p).iterator().next();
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

    /** The coins the user may pay a packet's threshold with: those of their city wallet, or, while it
     * holds none (a new user), the packet's own coin, at a balance of 0. */
    private static java.util.Set<String> payCoins(String userId, Map<String, Object> p) {
        return wallet(userId).isEmpty() && p != null ? java.util.Collections.singleton(String.valueOf(p.get("coinType"))) : wallet(userId).keySet();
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
        List<String> avatars = new ArrayList<>();
        for (Map<String, Object> g : grabsOf(p)) {
            avatars.add(String.valueOf(Store.USERS.getOrDefault(String.valueOf(g.get("userId")), new LinkedHashMap<>()).getOrDefault("avatar", "")));
        }
        h.put("receiveAvatar", String.join(",", avatars));
        h.put("time", p.getOrDefault("time", ""));
        h.put("type", p.getOrDefault("redPacketType", 0));
        // audit status: a paid packet has passed (1); one not yet paid is under review (0)
        h.put("status", Boolean.TRUE.equals(p.get("paid")) ? 1 : 0);
        h.put("avatar", p.getOrDefault("avatar", ""));
        Map<String, Object> owner = Store.USERS.get(String.valueOf(p.get("ownerId")));
        h.put("nickName", owner == null ? "" : owner.get("nickname"));
        h.put("userCode", owner == null ? "u" + p.get("ownerId") : owner.get("userCode"));
        if (grab != null) {
            h.put("redPacketDetailId", grab.get("redPacketDetailId"));
        }
        return h;
    }

    /** A packet of amount in num shares, paid in the request's coinType by its user, attached to what
     * the request publishes (an app, video or dynamic); answers its id. */
    static int attach(BackendServer.Request r, String amount, String num) throws BackendServer.ApiError {
        int id = Integer.parseInt(Store.nextId());
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("redPacketId", id);
        p.put("redPacketType", 0);
        p.put("ownerId", user(r));
        p.put("avatar", Store.currentUser(r).getOrDefault("avatar", ""));
        p.put("num", Integer.parseInt(num));
        p.put("left", Integer.parseInt(num));
        p.put("amount", Double.parseDouble(amount));
        p.put("leftAmount", Double.parseDouble(amount));
        p.put("coinType", r.param("coinType"));
        p.put("adCode", r.params.getOrDefault("adCode", r.param("adcode")));
        p.put("time", now());
        p.put("paid", true);
        PACKETS.put(id, p);
        return id;
    }

    /** An attached packet's state for a user: 1 open, 2 all grabbed, 3 grabbed by the user, 4 expired. */
    static int status(Object redPacketId, Map<String, Object> user) {
        Map<String, Object> p = PACKETS.get(Integer.valueOf(String.valueOf(redPacketId)));
        if (p == null || Boolean.TRUE.equals(p.get("expired"))) {
            return 4;
        }
        return user != null && grabbed(p, String.valueOf(user.get("id"))) ? 3 : (Integer) p.get("left") <= 0 ? 2 : 1;
    }

    /** The packet the request names by redPacketId. */
    private static Map<String, Object> packet(BackendServer.Request r) throws BackendServer.ApiError {
        Map<String, Object> p = PACKETS.get(Integer.valueOf(r.param("redPacketId")));
        if (p == null) {
            throw new BackendServer.ApiError(11002, "红包不存在");
        }
        return p;
    }

    /** The sender of a packet as the detail pages show it: avatar, nickName, userCode. */
    private static Map<String, Object> owner(Map<String, Object> p) {
        Map<String, Object> owner = Store.USERS.getOrDefault(String.valueOf(p.get("ownerId")), new LinkedHashMap<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avatar", owner.getOrDefault("avatar", ""));
        data.put("nickName", owner.get("nickname"));
        data.put("userCode", owner.get("userCode"));
        return data;
    }

    /** The grabs of a packet, oldest first. */
    private static List<Map<String, Object>> grabsOf(Map<String, Object> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : GRABS) {
            if (g.get("redPacketId").equals(p.get("redPacketId"))) {
                found.add(g);
            }
        }
        return found;
    }

    /** The clock's time as the app reads server times. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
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

    /** Within about 5 km of the asked position; a packet with no place (attached to an app, video or
     * dynamic) is near no one. */
    private static boolean near(Map<String, Object> p, BackendServer.Request r) {
        double lat = Double.parseDouble(r.param("latitude"));
        double lon = Double.parseDouble(r.param("longitude"));
        return p.get("lat") != null && Math.abs(((Number) p.get("lat")).doubleValue() - lat) < 0.05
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
