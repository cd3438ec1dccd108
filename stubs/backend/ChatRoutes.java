/*
 * Keeps all chat state in static collections that every request shares, so the static helpers a
 * test calls and the routes registered here read and change the same data. Each route first finds
 * the caller through Store.currentUser before it reads anything. List routes cut their results
 * with page, where pageNum and pageSize default to 1 and 20 and are raised to at least 1. relation
 * checks FRIENDS before FOLLOWS, so a friend gets 4 even when follows also exist. The follow route
 * toggles: a second call for the same user removes the follow.
 */
package backend;

import com.fenvetro.provider.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Endpoints of the backend stand-in for chat, friends and messages. Users are Store.USERS entries,
 * known by their "userCode". Friend requests, friendships, follows and the messages each user
 * receives are kept here; the static methods put in what other parts of the server (or another
 * user) would have sent.
 */
public final class ChatRoutes {

    /** Friend requests: from, to, status (0 pending, 1 added). */
    static final List<Map<String, Object>> APPLIES = new CopyOnWriteArrayList<>();
    static final Map<String, Set<String>> FRIENDS = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> FOLLOWS = new ConcurrentHashMap<>();
    /** The users each user has put on their blacklist. */
    static final Map<String, Set<String>> BLACKLIST = new ConcurrentHashMap<>();
    /** Messages by receiver: system notices (type 0) and top-row messages (types 2, 3, 4). */
    static final Map<String, List<Map<String, Object>>> MESSAGES = new ConcurrentHashMap<>();
    static final Map<String, List<Map<String, Object>>> VIDEOS = new ConcurrentHashMap<>();
    static final Map<String, List<Map<String, Object>>> MOMENTS = new ConcurrentHashMap<>();

    private ChatRoutes() {
    }

    /** A user of the stand-in with a login token; returns the stored map. */
    public static Map<String, Object> addUser(String userCode, String nickname, String phone, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", Integer.parseInt(Store.nextId()));
        user.put("userCode", userCode);
        user.put("nickname", nickname);
        user.put("username", nickname);
        user.put("displayName", nickname);
        user.put("phone", phone);
        user.put("avatar", "http://127.0.0.1:9/" + userCode + ".png");
        Store.USERS.put(userCode, user);
        if (token != null) {
            Store.TOKENS.put(token, userCode);
        }
        return user;
    }

    /** fromUserCode asks toUserCode to be friends (as sendFriendApply does for the signed-in user). */
    public static void apply(String fromUserCode, String toUserCode) {
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("from", fromUserCode);
        apply.put("to", toUserCode);
        apply.put("status", 0);
        APPLIES.add(apply);
        Map<String, Object> from = Store.USERS.get(fromUserCode);
        notice(toUserCode, 8, "好友申请", (from == null ? fromUserCode : from.get("nickname")) + " 请求添加你为好友");
    }

    /** The server's notice to a user: noticeType 8 is a friend notice. */
    public static void notice(String toUserCode, int noticeType, String title, String content) {
        Map<String, Object> m = message(toUserCode, 0);
        m.put("noticeType", noticeType);
        m.put("title", title);
        m.put("content", content);
    }

    /** fromUserCode liked (2), @-ed (3) or commented (4) a work of toUserCode. */
    public static void interact(int type, String fromUserCode, String toUserCode, int worksId, int worksIdType,
                                String content) {
        Map<String, Object> m = message(toUserCode, type);
        Map<String, Object> from = Store.USERS.get(fromUserCode);
        m.put("worksId", worksId);
        m.put("worksIdType", worksIdType);
        m.put("fromUserCode", fromUserCode);
        // the work's owner as the number the app reads (the user's id)
        m.put("createUser", Store.userId(toUserCode));
        m.put("fromNickName", from == null ? fromUserCode : from.get("nickname"));
        m.put("fromAvatar", from == null ? null : from.get("avatar"));
        m.put("title", content);
        m.put("content", content);
    }

    public static void addVideo(String userCode, String title, int exposureCount, int exposureCountTotal) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("title", title);
        v.put("exposureCount", exposureCount);
        v.put("exposureCountTotal", exposureCountTotal);
        v.put("coverUrl", "http://127.0.0.1:9/cover.png");
        VIDEOS.computeIfAbsent(userCode, k -> new CopyOnWriteArrayList<>()).add(v);
    }

    public static void addMoment(String userCode, String content, int numPraise) {
        Map<String, Object> user = Store.USERS.get(userCode);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("userCode", userCode);
        v.put("content", content);
        v.put("numPraise", numPraise);
        v.put("nickname", user == null ? null : user.get("nickname"));
        v.put("coverUrl", "http://127.0.0.1:9/moment.png");
        MOMENTS.computeIfAbsent(userCode, k -> new CopyOnWriteArrayList<>()).add(v);
    }

    /** Clears what this class keeps (between tests). */
    public static void reset() {
        APPLIES.clear();
        FRIENDS.clear();
        FOLLOWS.clear();
        MESSAGES.clear();
        VIDEOS.clear();
        MOMENTS.clear();
    }

    public static void follow(String follower, String userCode) {
        FOLLOWS.computeIfAbsent(follower, k -> new LinkedHashSet<>()).add(userCode);
    }

    public static boolean isFriend(String a, String b) {
        return FRIENDS.getOrDefault(a, Set.of()).contains(b);
    }

    public static boolean isFollowing(String follower, String userCode) {
        return FOLLOWS.getOrDefault(follower, Set.of()).contains(userCode);
    }

    /** The messages a user has received, newest last (e.g. to check readStatus). */
    public static List<Map<String, Object>> messagesOf(String userCode) {
        return MESSAGES.getOrDefault(userCode, List.of());
    }

    private static Map<String, Object> message(String toUserCode, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(Store.nextId()));
        m.put("type", type);
        m.put("readStatus", 0);
        m.put("createTime", "2026-12-16T10:00:00");
        MESSAGES.computeIfAbsent(toUserCode, k -> new CopyOnWriteArrayList<>()).add(m);
        return m;
    }

    private static String me(BackendServer.Request request) throws BackendServer.ApiError {
        return (String) Store.currentUser(request).get("userCode");
    }

    private static Map<String, Object> user(String userCode) throws BackendServer.ApiError {
        Map<String, Object> user = userCode == null ? null : Store.USERS.get(userCode);
        if (user == null) {
            throw new BackendServer.ApiError(404, "用户不存在");
        }
        return user;
    }

    private static int intParam(BackendServer.Request request, String name, int fallback) {
        String v = request.param(name);
        return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
    }

    private static <T> List<T> page(List<T> all, BackendServer.Request request) {
        int pageNum = Math.max(1, intParam(request, "pageNum", 1));
        int pageSize = Math.max(1, intParam(request, "pageSize", 20));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static Map<String, Object> wrap(String key, Object list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, list);
        return data;
    }

    private static List<Map<String, Object>> messages(String userCode, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : messagesOf(userCode)) {
            if (((Integer) m.get("type")) == type) {
                out.add(m);
            }
        }
        return out;
    }

    private static int unread(String userCode, int type) {
        int n = 0;
        for (Map<String, Object> m : messages(userCode, type)) {
            n += ((Integer) m.get("readStatus")) == 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * The one relation code every screen reads (FansBean / RecommendedFriendBean RelationType
     * ordinals): 0 stranger, 1 I follow them, 2 they follow me, 3 mutual, 4 friend; 5 is oneself,
     * which ApplyAddFriendActivity treats like a friend (no "add" button).
     */
    static int relation(String me, String other) {
        if (me.equals(other)) {
            return 5;
        }
        if (isFriend(me, other)) {
            return 4;
        }
        boolean out = isFollowing(me, other);
        boolean in = isFollowing(other, me);
        return out && in ? 3 : out ? 1 : in ? 2 : 0;
    }

    private static Map<String, Object> relationRow(String me, String other) throws BackendServer.ApiError {
        Map<String, Object> u = user(other);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("toUserCode", other);
        row.put("toNickname", u.get("nickname"));
        row.put("toAvatar", u.get("avatar"));
        row.put("toDescription", u.get("description"));
        row.put("displayName", u.get("nickname"));
        row.put("status", relation(me, other));
        row.put("relation", relation(me, other));
        return row;
    }

    public static void befriend(String a, String b) {
        FRIENDS.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        FRIENDS.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    static void register(BackendServer server) {
        server.route("api/user/relation/getMyAllFriends", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            String keyword = request.param("keyword");
            for (String code : FRIENDS.getOrDefault(me, Set.of())) {
                Map<String, Object> row = relationRow(me, code);
                if (keyword == null || String.valueOf(row.get("displayName")).contains(keyword)) {
                    list.add(row);
                }
            }
            // by the name's index letter (pinyin for a Chinese name, as the app's index groups them), then by name
            list.sort(java.util.Comparator.comparing((Map<String, Object> row) -> PinyinUtils.getFirstLetter(String.valueOf(row.get("displayName"))))
                    .thenComparing(row -> String.valueOf(row.get("displayName")), String.CASE_INSENSITIVE_ORDER));
            return list;
        });
        server.route("api/user/relation/getFriendApplyList", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : APPLIES) {
                if (me.equals(a.get("to"))) {
                    Map<String, Object> u = user((String) a.get("from"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userCode", u.get("userCode"));
                    row.put("nickname", u.get("nickname"));
                    row.put("avatar", u.get("avatar"));
                    row.put("status", a.get("status"));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("api/user/relation/blacklist", request -> {
            String me = me(request);
            String to = (String) user(request.param("toUserCode")).get("userCode");
            BLACKLIST.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).add(to);
            return true;
        });
        server.route("api/user/relation/sendFriendApply", request -> {
            String me = me(request);
            String to = (String) user(request.param("toUserCode")).get("userCode");
            if (me.equals(to) || isFriend(me, to)) {
                throw new BackendServer.ApiError(500, "已经是好友");
            }
            for (Map<String, Object> a : APPLIES) {
                if (me.equals(a.get("from")) && to.equals(a.get("to")) && Integer.valueOf(0).equals(a.get("status"))) {
                    return true;
                }
            }
            apply(me, to);
            return true;
        });
        server.route("api/user/relation/addFriend", request -> {
            String me = me(request);
            String from = request.param("toUserCode");
            for (Map<String, Object> a : APPLIES) {
                if (me.equals(a.get("to")) && a.get("from").equals(from)) {
                    a.put("status", 1);
                    befriend(me, from);
                    return true;
                }
            }
            throw new BackendServer.ApiError(500, "没有该好友申请");
        });
        server.route("api/user/relation/findFriends", request -> {
            String me = me(request);
            String key = request.param("phone");
            List<Map<String, Object>> list = new ArrayList<>();
            // a whole phone number finds that user; a part of a name finds my friends only
            for (Map<String, Object> u : Store.USERS.values()) {
                if (key != null && !key.isEmpty() && (key.equals(u.get("phone"))
                        || isFriend(me, (String) u.get("userCode")) && String.valueOf(u.get("nickname")).contains(key))) {
                    list.add(u);
                }
            }
            return wrap("list", list);
        });
        server.route("api/user/getUserByUserCode", request -> {
            String me = me(request);
            Map<String, Object> u = new LinkedHashMap<>(user(request.param("userCode")));
            u.put("relation", relation(me, (String) u.get("userCode")));
            return u;
        });
        server.route("api/user/relation/follow", request -> {
            String me = me(request);
            String to = (String) user(request.param("userCode")).get("userCode");
            Set<String> mine = FOLLOWS.computeIfAbsent(me, k -> new LinkedHashSet<>());
            if (!mine.remove(to)) {
                mine.add(to);
            }
            return "true";
        });
        server.route("api/user/relation/getRecoFriends", request -> {
            String me = me(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String code : new java.util.TreeSet<>(Store.USERS.keySet())) {
                if (!code.equals(me) && !isFriend(me, code)) {
                    list.add(relationRow(me, code));
                }
            }
            return page(list, request);
        });
        server.route("api/user/relation/getMyFans", request -> {
            String me = me(request);
            String of = request.param("userCode") == null || request.param("userCode").isEmpty() ? me : request.param("userCode");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : FOLLOWS.entrySet()) {
                if (e.getValue().contains(of)) {
                    list.add(relationRow(me, e.getKey()));
                }
            }
            return page(list, request);
        });
        server.route("api/user/relation/getToFans", request -> {
            String me = me(request);
            String of = request.param("userCode") == null || request.param("userCode").isEmpty() ? me : request.param("userCode");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String code : FOLLOWS.getOrDefault(of, Set.of())) {
                list.add(relationRow(me, code));
            }
            return page(list, request);
        });
        server.route("api/message/user/userMessageNum", request -> {
            String me = me(request);
            Map<String, Object> data = new LinkedHashMap<>();
            int fans = 0;
            for (Set<String> s : FOLLOWS.values()) {
                fans += s.contains(me) ? 1 : 0;
            }
            data.put("fansMessageNum", String.valueOf(fans));
            data.put("likeMessageNum", String.valueOf(unread(me, 2)));
            data.put("myMessageNum", String.valueOf(unread(me, 3)));
            data.put("commentMessageNum", String.valueOf(unread(me, 4)));
            return data;
        });
        server.route("api/message/user/userTotalMessageNum",
                request -> String.valueOf(unread(me(request), 0)));
        server.route("api/message/user/userMessageList", request -> {
            String me = me(request);
            return wrap("list", page(messages(me, intParam(request, "messageType", 0)), request));
        });
        server.route("api/message/user/topMessageList", request -> {
            String me = me(request);
            return wrap("list", page(messages(me, intParam(request, "type", 0)), request));
        });
        server.route("api/message/user/readMessage", request -> {
            String me = me(request);
            for (Map<String, Object> m : messagesOf(me)) {
                if (String.valueOf(m.get("id")).equals(request.param("messageId"))) {
                    m.put("readStatus", 1);
                    return true;
                }
            }
            throw new BackendServer.ApiError(404, "消息不存在");
        });
        server.route("api/message/user/getSwitch", request -> {
            me(request);
            return true;
        });
        server.route("api/service/biz-pond/my-hot-list",
                request -> wrap("records", page(VIDEOS.getOrDefault(me(request), List.of()), request)));
        server.route("api/service/news/my", request -> {
            me(request);
            String code = request.param("userCode");
            return wrap("records", page(MOMENTS.getOrDefault(code, List.of()), request));
        });
    }
}
