/*
 * Serves the login, profile, wallet, recharge, withdrawal, bank-card, application and mall
 * endpoints from in-memory maps. register binds the fixed paths and keeps the server, which
 * addUser, addBankCard, addApp and rechargeOrder later use to bind per-id paths. Each user is a
 * mutable map in Store.USERS; it also holds wallets, bank cards, records and app id lists, and the
 * last three are created on first use. userView strips these before answering. Balances are
 * decimal strings written through setBalance, which keeps totalCoin equal to balance plus frozen,
 * and each money move adds a newest-first record. SMS codes are six random digits per phone,
 * checked by checkCode and removed after a successful login, binding, password change or card
 * signing.
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the backend stand-in for login, profile, settings, wallet and bank cards.
 * Logging in: a phone gets an SMS code (api/message/sms/sendV2) after a captcha ticket; the code
 * issued is the only one that logs that phone in. A phone login answers 200 for a user with WeChat
 * bound, 4004 for a user without it and 4002 for an unknown phone; a WeChat login answers 200 for a
 * known WeChat account, 4003 when it is new and no phone came with it, and with a phone + its code
 * binds (or creates) the user.
 */
public final class UserRoutes {

    /** Last SMS code issued per phone. */
    public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** Pay passwords (as the app sends them, MD5) by user code. */
    public static final Map<String, String> PAY_PASSWORDS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    /** Coins every wallet holds: coin number, name, transferable (1) or not, coins per yuan. */
    private static final String[][] COINS = {{"LKT", "LKT", "1", "7"}, {"LKB", "LKB", "0", "1"}, {"DIAMOND", "钻石", "0", "10"}};
    /** Withdrawal fee rate (0.6%). */
    private static final BigDecimal WITHDRAW_FEE_RATE = new BigDecimal("0.006");
    private static final Map<Long, Map<String, Object>> WITHDRAWALS = new ConcurrentHashMap<>();
    private static BackendServer server;
    /** Visitors of each user's home page, most recent first. */
    private static final Map<String, List<String>> VISITS = new ConcurrentHashMap<>();

    private UserRoutes() {
    }

    static void register(BackendServer server) {
        server.route("api/message/sms/sendV2", UserRoutes::sendSms);
        server.route("api/user/auth/phone/", UserRoutes::loginByPhone);
        server.route("api/user/auth/wechat/", UserRoutes::loginByWechat);
        server.route("api/user/get", request -> userView(Store.currentUser(request), request.token));
        server.route("api/user/update/payPassword", UserRoutes::updatePayPassword);
        server.route("api/user/pwdConfirm", UserRoutes::confirmPayPassword);
        server.route("api/user/getWalletAmount", UserRoutes::walletAmount);
        server.route("api/user/getMyWalletList", request -> walletList(Store.currentUser(request)));
        server.route("api/wallet/coin/list", request -> coins());
        server.route("api/user/minerRate", UserRoutes::minerRates);
        server.route("api/user/walletCoinTransfer", UserRoutes::transfer);
        server.route("api/user/third-part-pay/pay-list", request -> bankCards(Store.currentUser(request)));
        server.route("api/setting/config/withdraw_trade_way/withdraw_trade_way_lkb", request -> withdrawWays());
        server.route("api/service/userActivity/getWithdrawItemList", UserRoutes::withdrawItems);
        server.route("api/service/userActivity/getTxRule", request -> "每日可提现一次，金额为10的整数倍，单笔不超过5000");
        server.route("api/user/third/withdrawal", UserRoutes::withdraw);
        server.route("api/user/getWalletOperationRecordsV2", UserRoutes::records);
        server.route("api/user/getWalletInfoByCoinType", UserRoutes::coinDetail);
        server.route("api/user/update", UserRoutes::updateProfile);
        server.route("api/user/home/visit", request -> {
            visit((String) Store.currentUser(request).get("userCode"), request.param("userCode"));
            return "true";
        });
        server.route("api/user/visitor/list", UserRoutes::visitors);
        server.route("api/user/home/count", UserRoutes::homeCount);
        server.route("api/user/relation/remark", request -> "");
        server.route("api/service/userActivity/getBuyActivityItem", UserRoutes::rechargeInfo);
        server.route("api/setting/config/payment_trade_way/payment_trade_way_recharge", UserRoutes::rechargeWays);
        server.route("api/service/buy/confirm/lkt", UserRoutes::recharge);
        server.route("api/setting/userAgreement/getRechargeAgreement", UserRoutes::rechargeAgreement);
        server.route("api/service/userActivity/getRule", request -> rechargeRuleImage);
        server.route("api/pay/alipay/account", UserRoutes::alipayAccount);
        server.route("api/wallet/withdrawal/detail", UserRoutes::withdrawDetail);
        server.route("api/user/third-part-pay/sign-bank-list", request -> signBanks());
        server.route("api/user/third-part-pay/agreement-sms", UserRoutes::agreementSms);
        // any code sent for signing is checked (a part in braces matches any one part of the path)
        server.route("api/user/third-part-pay/agreement-sign/{smsCode}", UserRoutes::agreementSign);
        server.route("api/user/complainSuggest", UserRoutes::complainSuggest);
        server.route("api/user/application/self/publish/list", UserRoutes::myApplications);
        server.route("api/user/application/list", UserRoutes::applicationList);
        server.route("api/user/application/recommend/v2", UserRoutes::recommendApps);
        server.route("api/service/inner-mall/coin", UserRoutes::mallCoins);
        server.route("api/service/inner-mall/pay", UserRoutes::mallPay);
        server.route("mallapi/orderinfo/payrate", UserRoutes::mallPayRate);
        UserRoutes.server = server;
    }

    /** Adds a registered user (phone, and the WeChat unionId when bound) and returns it. */
    public static Map<String, Object> addUser(String phone, String unionId, String nickname) {
        BackendServer.start();
        Map<String, Object> user = new LinkedHashMap<>();
        String id = Store.nextId();
        user.put("id", Integer.parseInt(id));
        user.put("userCode", id);
        user.put("randomId", id);
        user.put("phone", phone);
        user.put("unionId", unionId);
        user.put("nickname", nickname);
        user.put("username", nickname);
        user.put("displayName", nickname);
        user.put("avatar", "");
        user.put("sex", 1);
        user.put("description", "");
        user.put("isAuth", 0);
        user.put("isSetPayPassword", 0);
        Map<String, Object> grade = new HashMap<>();
        grade.put("vip", 0);
        grade.put("level", 0);
        user.put("userGrade", grade);
        List<Map<String, Object>> wallets = new ArrayList<>();
        for (String[] coin : COINS) {
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("coinNo", coin[0]);
            wallet.put("coinName", coin[1]);
            wallet.put("logo", "");
            wallet.put("balance", "0");
            wallet.put("releaseBalance", "0");
            wallet.put("totalCoin", "0");
            wallets.add(wallet);
        }
        user.put("wallets", wallets);
        user.put("glory", "30");
        user.put("validInviteNum", "2");
        Store.USERS.put(id, user);
        server.route("api/service/user-level-info-list/" + id, request -> levels(user));
        server.route("api/service/news/get-my-dinamic-detail/" + id, request -> dynamics(request, id));
        return user;
    }

    /** Puts balance (available) and frozen amounts into the user's wallet of that coin. */
    public static void setBalance(Map<String, Object> user, String coinNo, String balance, String frozen) {
        Map<String, Object> wallet = wallet(user, coinNo);
        wallet.put("balance", balance);
        wallet.put("releaseBalance", frozen);
        wallet.put("totalCoin", new BigDecimal(balance).add(new BigDecimal(frozen)).toPlainString());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> wallets(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.get("wallets");
    }

    public static Map<String, Object> wallet(Map<String, Object> user, String coinNo) {
        for (Map<String, Object> wallet : wallets(user)) {
            if (((String) wallet.get("coinNo")).equalsIgnoreCase(coinNo)) {
                return wallet;
            }
        }
        return null;
    }

    /**
     * The wallet tabs' rows: the available tab reads totalCoin and the ad tab (钻石) releaseBalance
     * as the amount the user can spend, the transfer screen balance; the frozen part is not in them.
     */
    private static Object walletList(Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> wallet : wallets(user)) {
            Map<String, Object> row = new LinkedHashMap<>(wallet);
            row.put("totalCoin", wallet.get("balance"));
            row.put("releaseBalance", wallet.get("balance"));
            rows.add(row);
        }
        return rows;
    }

    private static Object walletAmount(BackendServer.Request request) throws BackendServer.ApiError {
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        for (Map<String, Object> wallet : wallets(Store.currentUser(request))) {
            balance = balance.add(new BigDecimal((String) wallet.get("balance")));
            frozen = frozen.add(new BigDecimal((String) wallet.get("releaseBalance")));
        }
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("total_balance", balance.toPlainString());
        amount.put("total_frozen_balance", frozen.toPlainString());
        amount.put("total_coin", balance.add(frozen).toPlainString());
        return amount;
    }

    /** The picture of the recharge rules (an uploaded image's address), when one is set. */
    public static volatile String rechargeRuleImage;

    /** Recharge packages: id, yuan, LKT, bonus LKT. */
    private static final String[][] PACKAGES = {{"1", "6", "60", "6"}, {"2", "30", "300", "60"}};
    /** LKT per yuan. */
    private static final BigDecimal LKT_PER_YUAN = BigDecimal.TEN;

    private static Object rechargeInfo(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("advertisementBalance", wallet(user, "DIAMOND").get("balance"));
        info.put("lktBalance", wallet(user, "LKT").get("balance"));
        info.put("rmbToLktRate", LKT_PER_YUAN.toPlainString());
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] p : PACKAGES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Long.parseLong(p[0]));
            item.put("rmbNum", p[1]);
            item.put("lktOutNum", p[2]);
            item.put("lktOutNumExt", p[3]);
            items.add(item);
        }
        info.put("userActivityBuyItemVoList", items);
        return info;
    }

    /** Pay way names by type: Alipay (1, a payment page), the WeChat mini program (2), the LKB balance (3, 1 LKB per yuan), a bound card (8). */
    private static final Map<Integer, String> PAY_WAY_NAMES = Map.of(1, "支付宝", 2, "微信小程序", 3, "余额支付", 8, "银行卡");
    /** The original id of the WeChat mini program that takes recharge payments. */
    private static final String PAY_MINI_PROGRAM = "gh_recharge_pay";
    /** Recharge orders by id: status 1 waiting for payment, 2 paid, -1 failed. */
    static final Map<Long, Integer> RECHARGE_ORDERS = new ConcurrentHashMap<>();

    /** Pay ways: Alipay, the LKB balance, the mini program, and one card way per bound card. */
    private static Object rechargeWays(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        List<Map<String, Object>> ways = new ArrayList<>();
        for (int type : new int[]{1, 3, 2}) {
            Map<String, Object> way = new LinkedHashMap<>();
            way.put("type", type);
            way.put("name", PAY_WAY_NAMES.get(type));
            way.put("url", "");
            if (type == 3) {
                way.put("balance", wallet(user, "LKB").get("balance"));
            }
            ways.add(way);
        }
        for (Map<String, Object> card : bankCards(user)) {
            Map<String, Object> way = new LinkedHashMap<>();
            way.put("type", 8);
            way.put("name", card.get("bankName"));
            way.put("url", "");
            for (String key : new String[]{"bankCardId", "bankCardNo", "bankName", "bankBaseMap"}) {
                way.put(key, card.get(key));
            }
            ways.add(way);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("value", ways);
        return result;
    }

    /** The recharge agreement: the rate and the pay ways this server takes. */
    private static Object rechargeAgreement(BackendServer.Request request) throws BackendServer.ApiError {
        Store.currentUser(request);
        Map<String, Object> agreement = new LinkedHashMap<>();
        agreement.put("content", "1元可购买" + LKT_PER_YUAN.toPlainString() + "LKT，支付方式："
                + String.join("、", new java.util.TreeMap<>(PAY_WAY_NAMES).values()) + "。");
        return agreement;
    }

    /** A new recharge order (status 1) whose result is asked at buy/lkt/result/{id}/{payType}. */
    private static long rechargeOrder(String payType) {
        long orderId = Long.parseLong(Store.nextId());
        RECHARGE_ORDERS.put(orderId, 1);
        server.route("api/service/buy/lkt/result/" + orderId + "/" + payType, request -> {
            Store.currentUser(request);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", RECHARGE_ORDERS.get(orderId));
            return result;
        });
        return orderId;
    }

    /** The paid part of a recharge: LKT in, its record, the order paid. */
    private static void credit(Map<String, Object> user, long orderId, BigDecimal lkt) {
        Map<String, Object> target = wallet(user, "LKT");
        setBalance(user, "LKT", new BigDecimal((String) target.get("balance")).add(lkt).toPlainString(), (String) target.get("releaseBalance"));
        record(user, "1", 1, orderId, "充值", lkt.toPlainString(), "LKT", 1, "0");
        RECHARGE_ORDERS.put(orderId, 2);
    }

    /** Buys LKT (a package, buyType 1, or an amount, buyType 2) with the pay way sent. */
    private static Object recharge(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        BigDecimal yuan;
        BigDecimal lkt;
        if ("1".equals(request.param("buyType"))) {
            String[] chosen = null;
            for (String[] p : PACKAGES) {
                if (p[0].equals(request.param("packageId"))) {
                    chosen = p;
                }
            }
            if (chosen == null) {
                throw new BackendServer.ApiError(400, "套餐不存在");
            }
            yuan = new BigDecimal(chosen[1]);
            lkt = new BigDecimal(chosen[2]).add(new BigDecimal(chosen[3]));
        } else {
            lkt = new BigDecimal(request.param("amount"));
            yuan = lkt.divide(LKT_PER_YUAN, 2, java.math.RoundingMode.UP);
        }
        String payType = String.valueOf(request.param("payType"));
        if (!PAY_WAY_NAMES.containsKey(Integer.parseInt(payType))) {
            throw new BackendServer.ApiError(400, "不支持的支付方式");
        }
        long orderId = rechargeOrder(payType);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("bizOrderId", orderId);
        if ("1".equals(payType)) {
            pay.put("url", server.baseUrl() + "pay/alipay/" + orderId + "?yuan=" + yuan.toPlainString());
            return pay;
        }
        if ("2".equals(payType)) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("original_id", PAY_MINI_PROGRAM);
            order.put("bizOrderId", orderId);
            order.put("yuan", yuan.toPlainString());
            pay.put("orderInfo", new com.google.gson.Gson().toJson(order));
            return pay;
        }
        if (request.param("payPassword") == null || request.param("payPassword").isEmpty()) {
            throw new BackendServer.ApiError(4005, "请输入交易密码");
        }
        if ("8".equals(payType)) {
            Map<String, Object> card = ownCard(request, "bankCardId", Integer.parseInt(String.valueOf(request.param("bankCardId"))));
            if (yuan.compareTo(new BigDecimal((String) card.get("singleMax"))) > 0) {
                RECHARGE_ORDERS.put(orderId, -1);
                pay.put("payResult", 0);
                pay.put("message", "超出银行卡单笔限额");
                return pay;
            }
            credit(user, orderId, lkt);
            pay.put("payResult", 1);
            pay.put("message", "支付成功");
            return pay;
        }
        Map<String, Object> lkb = wallet(user, "LKB");
        BigDecimal balance = new BigDecimal((String) lkb.get("balance"));
        if (balance.compareTo(yuan) < 0) {
            throw new BackendServer.ApiError(400, "余额不足");
        }
        setBalance(user, "LKB", balance.subtract(yuan).toPlainString(), (String) lkb.get("releaseBalance"));
        credit(user, orderId, lkt);
        pay.put("payResult", 1);
        pay.put("message", "支付成功");
        return pay;
    }

    /** GET: the bound Alipay account (none: no data). PUT: binds / changes it with the phone's SMS code. */
    private static Object alipayAccount(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        if (!"PUT".equals(request.method)) {
            return user.get("alipay");
        }
        String phone = request.param("phone");
        checkCode(phone, request.param("code"));
        SMS_CODES.remove(phone);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("account", request.param("account"));
        account.put("name", request.param("name"));
        account.put("phone", phone);
        user.put("alipay", account);
        return account;
    }

    /** Membership levels L0-L5: glory and valid invites to reach each, its perks and charges. */
    private static final String[][] LEVELS = {
            {"0", "0", "3", "0", "0.01"}, {"100", "5", "10", "0.05", "0.009"}, {"500", "20", "30", "0.04", "0.008"},
            {"2000", "50", "100", "0.03", "0.007"}, {"5000", "100", "-1", "0.02", "0.006"}, {"10000", "200", "-1", "0.01", "0.005"}};

    @SuppressWarnings("unchecked")
    private static Object levels(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("level", ((Map<String, Object>) user.get("userGrade")).get("level"));
        info.put("glory", user.get("glory"));
        info.put("validInviteNum", user.get("validInviteNum"));
        info.put("avatar", user.get("avatar"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] level : LEVELS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("bigLogo", "");
            item.put("smallLogo", "");
            item.put("nextGlory", level[0]);
            item.put("nextValidInviteNum", level[1]);
            item.put("grabRedPacketTimes", level[2]);
            item.put("exchangeCharge", level[3]);
            item.put("transferCharge", level[4]);
            list.add(item);
        }
        info.put("list", list);
        return info;
    }

    /** Counts on a home page: users it follows, its fans, its visitors. */
    private static Object homeCount(BackendServer.Request request) throws BackendServer.ApiError {
        Store.currentUser(request);
        String code = request.param("userCode");
        int fans = 0;
        for (String other : Store.USERS.keySet()) {
            fans += !other.equals(code) && ChatRoutes.isFollowing(other, code) ? 1 : 0;
        }
        int following = 0;
        for (String other : Store.USERS.keySet()) {
            following += !other.equals(code) && ChatRoutes.isFollowing(code, other) ? 1 : 0;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("attentionCount", following);
        count.put("fansCount", fans);
        count.put("visitorCount", VISITS.getOrDefault(code, List.of()).size());
        return count;
    }

    /** Records that visitor opened host's home page (a repeat visit moves to the front). */
    public static void visit(String visitor, String host) {
        List<String> visitors = VISITS.computeIfAbsent(host, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        visitors.remove(visitor);
        visitors.add(0, visitor);
    }

    /** Visitors of userCode's page, paged; relation as ChatRoutes.relation gives it. */
    private static Object visitors(BackendServer.Request request) throws BackendServer.ApiError {
        String me = (String) Store.currentUser(request).get("userCode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : VISITS.getOrDefault(request.param("userCode"), List.of())) {
            Map<String, Object> visitor = Store.USERS.get(code);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userCode", code);
            row.put("nickname", visitor.get("nickname"));
            row.put("avatar", visitor.get("avatar"));
            row.put("description", visitor.get("description"));
            row.put("relation", ChatRoutes.relation(me, code));
            list.add(row);
        }
        int size = Integer.parseInt(request.param("pageSize"));
        int from = Math.min(list.size(), (Integer.parseInt(request.param("pageNum")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        return page;
    }

    /** Saves the profile fields sent (each screen sends one); answers the updated record. */
    private static Object updateProfile(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        for (String key : new String[]{"avatar", "nickname", "description", "birthday"}) {
            if (request.param(key) != null) {
                user.put(key, "avatar".equals(key) ? CoreRoutes.url(request.param(key)) : request.param(key));
            }
        }
        if (request.param("birthday") != null) {
            user.put("birthdayStr", request.param("birthday"));
        }
        if (request.param("nickname") != null) {
            user.put("displayName", request.param("nickname"));
        }
        if (request.param("sex") != null) {
            user.put("sex", Integer.parseInt(request.param("sex")));
        }
        return userView(user, request.token);
    }

    private static Object coinDetail(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> wallet = wallet(Store.currentUser(request), String.valueOf(request.param("coinType")));
        if (wallet == null) {
            throw new BackendServer.ApiError(404, "币种不存在");
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("coinName", wallet.get("coinName"));
        detail.put("logo", wallet.get("logo"));
        detail.put("totalCoin", wallet.get("totalCoin"));
        detail.put("frozenBalance", wallet.get("releaseBalance"));
        for (String[] coin : COINS) {
            if (coin[0].equals(wallet.get("coinNo"))) {
                detail.put("ustd_rate", coin[3]);
            }
        }
        return detail;
    }

    private static Object coins() {
        List<Map<String, Object>> coins = new ArrayList<>();
        for (String[] coin : COINS) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("cointype", coin[0]);
            bean.put("logo", "");
            bean.put("cantransfer", Integer.parseInt(coin[2]));
            coins.add(bean);
        }
        return coins;
    }

    /** Transfer fee per membership level: 1% at level 0, a tenth less at each level above. */
    private static Object minerRates(BackendServer.Request request) {
        List<Map<String, Object>> rates = new ArrayList<>();
        for (int level = 0; level <= 5; level++) {
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("level", level);
            rate.put("rate", new BigDecimal("1.0").subtract(new BigDecimal("0.1").multiply(BigDecimal.valueOf(level))).toPlainString());
            rates.add(rate);
        }
        return rates;
    }

    private static Object transfer(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> from = Store.currentUser(request);
        Map<String, Object> to = Store.USERS.get(String.valueOf(request.param("toUserCode")));
        if (to == null || to == from) {
            throw new BackendServer.ApiError(400, "收款用户不存在");
        }
        Map<String, Object> source = wallet(from, request.param("coinType"));
        BigDecimal amount = new BigDecimal(request.param("amount"));
        if (source == null || amount.signum() <= 0) {
            throw new BackendServer.ApiError(400, "转账数量错误");
        }
        BigDecimal balance = new BigDecimal((String) source.get("balance"));
        if (amount.compareTo(balance) > 0) {
            throw new BackendServer.ApiError(400, "余额不足");
        }
        Map<String, Object> target = wallet(to, request.param("coinType"));
        setBalance(from, (String) source.get("coinNo"), balance.subtract(amount).toPlainString(), (String) source.get("releaseBalance"));
        setBalance(to, (String) target.get("coinNo"), new BigDecimal((String) target.get("balance")).add(amount).toPlainString(),
                (String) target.get("releaseBalance"));
        long id = Long.parseLong(Store.nextId());
        record(from, "3", 3, id, "转账给" + to.get("nickname"), amount.toPlainString(), (String) source.get("coinNo"), 0, "0");
        record(to, "3", 3, id, "收到" + from.get("nickname") + "的转账", amount.toPlainString(), (String) source.get("coinNo"), 1, "0");
        return "true";
    }

    private static Object updatePayPassword(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        checkCode((String) user.get("phone"), request.param("smsCode"));
        SMS_CODES.remove(user.get("phone"));
        PAY_PASSWORDS.put((String) user.get("userCode"), request.param("payPassword"));
        user.put("isSetPayPassword", 1);
        return "true";
    }

    private static Object confirmPayPassword(BackendServer.Request request) throws BackendServer.ApiError {
        Object stored = PAY_PASSWORDS.get((String) Store.currentUser(request).get("userCode"));
        if (stored == null || !stored.equals(request.param("payPassword"))) {
            throw new BackendServer.ApiError(4005, "交易密码错误");
        }
        return "true";
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bankCards(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("bankCards", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /**
     * Adds a signed bank card to the user (what the add-card flow ends with) and answers its
     * limit and unsigning endpoints, which carry the card id / number in the path.
     */
    public static Map<String, Object> addBankCard(Map<String, Object> user, String bankName, String cardNo, String singleMax, String dayMax) {
        Map<String, Object> card = new LinkedHashMap<>();
        int id = Integer.parseInt(Store.nextId());
        card.put("bankCardId", id);
        card.put("bankCardNo", cardNo);
        card.put("bankName", bankName);
        card.put("bankIcon", "");
        card.put("bankBaseMap", "");
        card.put("singleMax", singleMax);
        card.put("dayMax", dayMax);
        bankCards(user).add(card);
        server.route("api/user/third-part-pay/bank-amount-limit/" + id, request -> ownCard(request, "bankCardId", id));
        server.route("api/user/third-part-pay/agreement-un-sign/" + cardNo, request -> {
            Map<String, Object> mine = ownCard(request, "bankCardNo", cardNo);
            bankCards(Store.currentUser(request)).remove(mine);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("biz_code", "JS000000");
            result.put("biz_msg", "解约成功");
            return result;
        });
        return card;
    }

    private static Map<String, Object> ownCard(BackendServer.Request request, String key, Object value) throws BackendServer.ApiError {
        for (Map<String, Object> card : bankCards(Store.currentUser(request))) {
            if (value.equals(card.get(key))) {
                return card;
            }
        }
        throw new BackendServer.ApiError(404, "银行卡不存在");
    }

    private static Object withdrawWays() {
        List<Map<String, Object>> ways = new ArrayList<>();
        String[][] all = {{"1", "支付宝"}, {"2", "微信"}, {"3", "银行卡"}};
        for (String[] way : all) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", Integer.parseInt(way[0]));
            bean.put("name", way[1]);
            bean.put("url", "");
            ways.add(bean);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("value", ways);
        return result;
    }

    private static Object withdrawItems(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("feeRate", WITHDRAW_FEE_RATE.doubleValue());
        result.put("lkbBalance", wallet(Store.currentUser(request), "LKB").get("balance"));
        result.put("notice", "【注意事项】提现金额为10的整数倍");
        List<Map<String, Object>> items = new ArrayList<>();
        for (int money : new int[]{100, 500, 1000}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", money);
            item.put("money", money);
            item.put("lkbNum", String.valueOf(money));
            items.add(item);
        }
        result.put("withdrawItemList", items);
        return result;
    }

    /** Withdraws coinNum LKB to a card of the user: the amount and its fee leave the balance. */
    private static Object withdraw(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        Map<String, Object> card = ownCard(request, "bankCardId", Integer.parseInt(request.param("bankCardId")));
        BigDecimal amount = new BigDecimal(request.param("coinNum"));
        BigDecimal fee = amount.multiply(WITHDRAW_FEE_RATE).setScale(2, java.math.RoundingMode.HALF_UP);
        Map<String, Object> wallet = wallet(user, request.param("coinType"));
        BigDecimal balance = new BigDecimal((String) wallet.get("balance"));
        Map<String, Object> result = new LinkedHashMap<>();
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal("5000")) > 0 || amount.add(fee).compareTo(balance) > 0) {
            result.put("status", 101);
            return result;
        }
        setBalance(user, (String) wallet.get("coinNo"), balance.subtract(amount).subtract(fee).toPlainString(), (String) wallet.get("releaseBalance"));
        long id = Long.parseLong(Store.nextId());
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("userCode", user.get("userCode"));
        detail.put("account", card.get("bankName") + " " + card.get("bankCardNo"));
        detail.put("accountTypeDesc", "银行卡");
        detail.put("applyStatus", 0);
        detail.put("applyTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        detail.put("fee", fee.toPlainString());
        detail.put("icon", "");
        detail.put("withdrawAmount", amount.toPlainString());
        WITHDRAWALS.put(id, detail);
        record(user, "2", 4, id, "提现", amount.toPlainString(), (String) wallet.get("coinNo"), 0, fee.toPlainString());
        result.put("status", 200);
        result.put("id", id);
        return result;
    }

    private static Object withdrawDetail(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> detail = WITHDRAWALS.get(Long.parseLong(request.param("applyId")));
        if (detail == null || !detail.get("userCode").equals(Store.currentUser(request).get("userCode"))) {
            throw new BackendServer.ApiError(404, "记录不存在");
        }
        Map<String, Object> view = new LinkedHashMap<>(detail);
        view.remove("userCode");
        return view;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("records", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Adds a wallet operation record (newest first); payStatus 0 is money out, 1 money in. */
    static void record(Map<String, Object> user, String recordsType, int bizType, long bizId, String title, String amount,
                       String coinType, int payStatus, String rate) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("recordsType", recordsType);
        record.put("bizTpe", bizType);
        record.put("bizId", bizId);
        record.put("recordTitle", title);
        record.put("amount", amount);
        record.put("coinType", coinType);
        record.put("coinLogo", "");
        record.put("payStatus", payStatus);
        record.put("rate", rate);
        record.put("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        records(user).add(0, record);
    }

    /** Records of the user, filtered by recordsType ("0": all), paged by pageNum / pageSize. */
    private static Object records(BackendServer.Request request) throws BackendServer.ApiError {
        String type = request.param("recordsType");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> record : records(Store.currentUser(request))) {
            if (type == null || "0".equals(type) || type.equals(record.get("recordsType"))) {
                matching.add(record);
            }
        }
        int size = Integer.parseInt(request.param("pageSize"));
        int from = Math.min(matching.size(), (Integer.parseInt(request.param("pageNum")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + size))));
        page.put("total", matching.size());
        return page;
    }

    /** The user's record as the app reads it (UserBean), carrying the token it was asked with. */
    private static Map<String, Object> userView(Map<String, Object> user, String token) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.remove("unionId");
        view.remove("wallets");
        view.remove("bankCards");
        view.remove("records");
        view.remove("alipay");
        view.remove("glory");
        view.remove("validInviteNum");
        view.put("token", token);
        return view;
    }

    private static Object sendSms(BackendServer.Request request) throws BackendServer.ApiError {
        String phone = request.param("phone");
        if (isEmpty(request.param("ticket"))) {
            throw new BackendServer.ApiError(400, "请先完成验证");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(400, "手机号格式错误");
        }
        SMS_CODES.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return "";
    }

    private static void checkCode(String phone, String code) throws BackendServer.ApiError {
        String issued = phone == null ? null : SMS_CODES.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new BackendServer.ApiError(4001, "验证码错误");
        }
    }

    private static Object loginByPhone(BackendServer.Request request) throws BackendServer.ApiError {
        String phone = request.param("phone");
        checkCode(phone, request.param("smsCode"));
        Map<String, Object> user = findUser("phone", phone);
        if (user == null) {
            return result(4002, null);
        }
        if (isEmpty((String) user.get("unionId"))) {
            return result(4004, null);
        }
        SMS_CODES.remove(phone);
        return result(200, user);
    }

    private static Object loginByWechat(BackendServer.Request request) throws BackendServer.ApiError {
        String unionId = request.param("unionId");
        if (isEmpty(unionId) || isEmpty(request.param("accessToken"))) {
            throw new BackendServer.ApiError(400, "微信授权失败");
        }
        Map<String, Object> user = findUser("unionId", unionId);
        if (user != null) {
            return result(200, user);
        }
        String phone = request.param("phone");
        if (isEmpty(phone)) {
            return result(4003, null);
        }
        checkCode(phone, request.param("smsCode"));
        SMS_CODES.remove(phone);
        user = findUser("phone", phone);
        if (user == null) {
            user = addUser(phone, unionId, "用户" + phone.substring(phone.length() - 4));
            user.put("inviteCode", request.param("inviteCode"));
        } else {
            user.put("unionId", unionId);
        }
        return result(200, user);
    }

    private static Map<String, Object> result(int code, Map<String, Object> user) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        if (user != null) {
            String token = "tk-" + user.get("userCode") + "-" + Long.toHexString(RANDOM.nextLong());
            Store.TOKENS.put(token, (String) user.get("userCode"));
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("token", token);
            vo.put("imUserId", "im" + user.get("userCode"));
            result.put("loginUserInfoVO", vo);
        }
        return result;
    }

    /** Banks a card can be signed with: code, name, single and daily limit (yuan). */
    private static final String[][] SIGN_BANKS = {{"CMB", "招商银行", "50000", "200000"}, {"ICBC", "工商银行", "20000", "100000"}};
    /** Card details sent with the agreement SMS, by user code, until signed with that SMS code. */
    private static final Map<String, Map<String, String>> PENDING_SIGNS = new ConcurrentHashMap<>();
    /** Feedback received: userCode, content, imgUrls. */
    public static final List<Map<String, Object>> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static Object signBanks() {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (String[] bank : SIGN_BANKS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bankCode", bank[0]);
            row.put("bankName", bank[1]);
            row.put("bankIcon", "");
            banks.add(row);
        }
        return banks;
    }

    private static Map<String, Object> bizResult(String code, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("biz_code", code);
        result.put("biz_msg", message);
        return result;
    }

    /** Checks the card details and texts a code to the card's phone; that code signs the card. */
    private static Object agreementSms(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        String bank = null;
        for (String[] b : SIGN_BANKS) {
            bank = b[0].equals(request.param("bank_code")) ? b[0] : bank;
        }
        String phone = request.param("mobile_no");
        if (bank == null || isEmpty(request.param("payer_name")) || isEmpty(request.param("id_no"))
                || request.param("bank_card_no") == null || !request.param("bank_card_no").matches("\\d{12,19}")) {
            return bizResult("JS100001", "银行卡信息有误");
        }
        if ("CC".equals(request.param("bankCardType")) && (isEmpty(request.param("cvv")) || isEmpty(request.param("expireDate")))) {
            return bizResult("JS100002", "请填写信用卡有效期和CVV");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return bizResult("JS100003", "手机号格式错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS_CODES.put(phone, code);
        PENDING_SIGNS.put((String) user.get("userCode"), new HashMap<>(request.params));
        return bizResult("JS000000", "短信已发送");
    }

    /** Signs the card sent with the agreement SMS when the path carries that phone's current code. */
    private static Object agreementSign(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        Map<String, String> pending = PENDING_SIGNS.get((String) user.get("userCode"));
        String code = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (pending == null || !code.equals(SMS_CODES.get(pending.get("mobile_no")))
                || !pending.get("bank_card_no").equals(request.param("bank_card_no"))) {
            return bizResult("JS100004", "验证码错误");
        }
        SMS_CODES.remove(pending.get("mobile_no"));
        PENDING_SIGNS.remove((String) user.get("userCode"));
        for (String[] bank : SIGN_BANKS) {
            if (bank[0].equals(pending.get("bank_code"))) {
                addBankCard(user, bank[1], pending.get("bank_card_no"), bank[2], bank[3]);
            }
        }
        return bizResult("JS000000", "绑卡成功");
    }

    private static Object complainSuggest(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        if (isEmpty(request.param("content"))) {
            throw new BackendServer.ApiError(400, "请输入内容");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("userCode", user.get("userCode"));
        feedback.put("content", request.param("content"));
        feedback.put("imgUrls", request.param("imgUrls"));
        FEEDBACK.add(feedback);
        return true;
    }

    /** Applications by id: applicationId, name, desc, logo, url, status, userCode. */
    public static final Map<String, Map<String, Object>> APPS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    private static List<String> appIds(Map<String, Object> user, String list) {
        return (List<String>) user.computeIfAbsent(list, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /**
     * Publishes an application for owner (status 1 released, 2 in review, 3 refused) and answers
     * its delete, collect and history endpoints, which carry its id in the path.
     */
    public static Map<String, Object> addApp(Map<String, Object> owner, String name, int status) {
        String id = Store.nextId();
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("applicationId", id);
        app.put("name", name);
        app.put("desc", name + "简介");
        app.put("logo", "");
        app.put("url", "http://127.0.0.1:9/app/" + id);
        app.put("status", status);
        app.put("userCode", owner.get("userCode"));
        APPS.put(id, app);
        server.route("api/user/application/" + id, request -> {
            Map<String, Object> me = Store.currentUser(request);
            if (!"DELETE".equals(request.method) || !me.get("userCode").equals(app.get("userCode"))) {
                throw new BackendServer.ApiError(403, "无权操作该应用");
            }
            APPS.remove(id);
            for (Map<String, Object> u : Store.USERS.values()) {
                appIds(u, "appHistory").remove(id);
                appIds(u, "appCollection").remove(id);
            }
            return "删除成功";
        });
        server.route("api/user/application/collection/" + id, request -> {
            List<String> mine = appIds(Store.currentUser(request), "appCollection");
            mine.remove(id);
            if ("DELETE".equals(request.method)) {
                return "已取消收藏";
            }
            mine.add(0, id);
            return "收藏成功";
        });
        server.route("api/user/application/view/history/" + id, request -> {
            appIds(Store.currentUser(request), "appHistory").remove(id);
            return "已删除";
        });
        return app;
    }

    /** Records that user opened the application (most recent first). */
    public static void viewApp(Map<String, Object> user, Map<String, Object> app) {
        List<String> history = appIds(user, "appHistory");
        history.remove(app.get("applicationId"));
        history.add(0, (String) app.get("applicationId"));
    }

    private static List<Map<String, Object>> apps(List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            if (APPS.containsKey(id)) {
                list.add(openable(APPS.get(id)));
            }
        }
        return list;
    }

    /** The apps of userCode: released ones only (as the lists that open them take them), or all with their review status. */
    private static List<Map<String, Object>> appsOf(Object userCode, boolean releasedOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> app : new java.util.TreeMap<>(APPS).values()) {
            if (app.get("userCode").equals(userCode) && (!releasedOnly || Integer.valueOf(1).equals(app.get("status")))) {
                list.add(releasedOnly ? openable(app) : app);
            }
        }
        return list;
    }

    /**
     * An application as the screens that open it read it (ApplicationNavigator): isReleased and
     * grayRelease say whether it opens at all, and status 1 there marks a system link, so a
     * released user app answers status 0 (the stored status is its review state: 1 released,
     * 2 in review, 3 refused).
     */
    public static Map<String, Object> openable(Map<String, Object> app) {
        Map<String, Object> view = new LinkedHashMap<>(app);
        boolean released = Integer.valueOf(1).equals(app.get("status"));
        view.put("isReleased", released ? 1 : 0);
        view.put("grayRelease", 0);
        if (released && !"1".equals(String.valueOf(app.get("isSystemApp")))) {
            view.put("status", 0);
        }
        return view;
    }

    /** Users who have opened the application. */
    private static int opens(Object applicationId) {
        int opens = 0;
        for (Map<String, Object> user : Store.USERS.values()) {
            opens += appIds(user, "appHistory").contains(applicationId) ? 1 : 0;
        }
        return opens;
    }

    /**
     * The apps tab of a district (adcode): the released apps published there, all of them as
     * recommend and those opened, most opened first, as popular; the district's castellan.
     */
    private static Object recommendApps(BackendServer.Request request) throws BackendServer.ApiError {
        Store.currentUser(request);
        String adcode = request.param("adcode");
        List<Map<String, Object>> recommend = new ArrayList<>();
        List<Map<String, Object>> popular = new ArrayList<>();
        for (Map<String, Object> app : new java.util.TreeMap<>(APPS).values()) {
            if (Integer.valueOf(1).equals(app.get("status")) && String.valueOf(app.get("areaId")).equals(adcode)) {
                recommend.add(openable(app));
                if (opens(app.get("applicationId")) > 0) {
                    popular.add(openable(app));
                }
            }
        }
        popular.sort((a, b) -> opens(b.get("applicationId")) - opens(a.get("applicationId")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("popular", popular);
        result.put("recommend", recommend);
        result.put("areaId", adcode);
        result.put("chatelainId", CityRoutes.CHATELAINS.getOrDefault(String.valueOf(adcode), Map.of()).get("chatelainUserCode"));
        return result;
    }

    private static Object myApplications(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("applicationList", appsOf(user.get("userCode"), true));
        mine.put("historyList", apps(appIds(user, "appHistory")));
        mine.put("collectionList", apps(appIds(user, "appCollection")));
        return mine;
    }

    /** The apps of userCode (another user: released ones only), or all of the caller's own. */
    private static Object applicationList(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        String of = request.param("userCode");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("applicationList", isEmpty(of) ? appsOf(user.get("userCode"), false) : appsOf(of, true));
        return result;
    }

    /** Mall orders already paid (lchatOrderNo). */
    public static final java.util.Set<String> PAID_MALL_ORDERS = ConcurrentHashMap.newKeySet();

    /** Yuan one coin is worth in the mall: the inverse of the coins-per-yuan rate. */
    private static BigDecimal mallRate(String[] coin) {
        return BigDecimal.ONE.divide(new BigDecimal(coin[3]), 4, java.math.RoundingMode.DOWN);
    }

    /** The coins the caller can pay mall orders with: balance and yuan per coin. */
    private static Object mallCoins(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        List<Map<String, Object>> coins = new ArrayList<>();
        for (String[] coin : COINS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("coinType", coin[0]);
            row.put("coinLogo", "");
            row.put("balance", wallet(user, coin[0]).get("balance"));
            row.put("rmbRate", mallRate(coin).toPlainString());
            row.put("min", "1");
            coins.add(row);
        }
        return coins;
    }

    /** Mall orders the mall gateway knows: orderId to the order's price in yuan. */
    public static final Map<String, String> MALL_ORDERS = new ConcurrentHashMap<>();

    /** The coins an order (orderId) can be paid with: the sale coin (LKB) as base pay, the others to
     * cover the rest; each with the caller's balance, yuan per coin and the coins the whole order takes. */
    private static Object mallPayRate(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        String price = MALL_ORDERS.get(String.valueOf(request.param("orderId")));
        if (price == null) {
            throw new BackendServer.ApiError(6009, "未查询到订单信息");
        }
        List<Map<String, Object>> basePay = new ArrayList<>();
        List<Map<String, Object>> otherPay = new ArrayList<>();
        for (String[] coin : COINS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("coinType", coin[0]);
            row.put("coinLogo", "");
            row.put("balance", wallet(user, coin[0]).get("balance"));
            row.put("rmbRate", mallRate(coin).toPlainString());
            row.put("min", "1");
            row.put("orderPayNum", new BigDecimal(price).divide(mallRate(coin), 2, java.math.RoundingMode.UP));
            ("LKB".equals(coin[0]) ? basePay : otherPay).add(row);
        }
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("basePay", basePay);
        rate.put("otherPay", otherPay);
        return rate;
    }

    /** Pays a mall order (salePrice yuan) with preferredAmount of one coin, plus extAmount of extCoinType
     * when sent: 200 paid, 6007 low balance, 6008 short, 6010 paid before. */
    private static Object mallPay(BackendServer.Request request) throws BackendServer.ApiError {
        Map<String, Object> user = Store.currentUser(request);
        String order = request.param("lchatOrderNo");
        Map<String, Object> result = new LinkedHashMap<>();
        String[] coin = null;
        for (String[] c : COINS) {
            coin = c[0].equals(request.param("preferredCoinType")) ? c : coin;
        }
        if (coin == null || isEmpty(order)) {
            result.put("code", 6009);
        } else if (PAID_MALL_ORDERS.contains(order)) {
            result.put("code", 6010);
        } else {
            Map<String[], BigDecimal> legs = new LinkedHashMap<>();
            legs.put(coin, new BigDecimal(request.param("preferredAmount")));
            for (String[] c : COINS) {
                if (c[0].equals(request.param("extCoinType"))) {
                    legs.merge(c, new BigDecimal(request.param("extAmount")), BigDecimal::add);
                }
            }
            BigDecimal paid = BigDecimal.ZERO;
            boolean low = false;
            for (Map.Entry<String[], BigDecimal> leg : legs.entrySet()) {
                paid = paid.add(leg.getValue().multiply(mallRate(leg.getKey())));
                low |= leg.getValue().compareTo(new BigDecimal((String) wallet(user, leg.getKey()[0]).get("balance"))) > 0;
            }
            if (paid.compareTo(new BigDecimal(request.param("salePrice"))) < 0) {
                result.put("code", 6008);
            } else if (low) {
                result.put("code", 6007);
            } else {
                for (Map.Entry<String[], BigDecimal> leg : legs.entrySet()) {
                    Map<String, Object> wallet = wallet(user, leg.getKey()[0]);
                    BigDecimal balance = new BigDecimal((String) wallet.get("balance"));
                    setBalance(user, leg.getKey()[0], balance.subtract(leg.getValue()).toPlainString(), (String) wallet.get("releaseBalance"));
                    record(user, "5", 5, Long.parseLong(Store.nextId()), "商城兑换", leg.getValue().toPlainString(), leg.getKey()[0], 0, "0");
                }
                PAID_MALL_ORDERS.add(order);
                result.put("code", 200);
            }
        }
        result.put("message", String.valueOf(result.get("code")));
        return result;
    }

    /** The dynamics userCode posted (VideoRoutes keeps them), newest first, paged. */
    private static Object dynamics(BackendServer.Request request, String userCode) throws BackendServer.ApiError {
        Store.currentUser(request);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> d : new java.util.TreeMap<>(VideoRoutes.DYNAMICS).descendingMap().values()) {
            if (userCode.equals(d.get("userCode"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"id", "userCode", "userId", "coverUrl", "resourceType", "resourceUrl"}) {
                    row.put(key, d.get(key));
                }
                row.put("praiseNum", d.get("numPraise"));
                all.add(row);
            }
        }
        int size = Integer.parseInt(request.param("pageSize"));
        int from = Math.min(all.size(), Math.max(0, Integer.parseInt(request.param("pageNum")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        page.put("total", all.size());
        return page;
    }

    public static Map<String, Object> findUser(String key, String value) {
        for (Map<String, Object> user : Store.USERS.values()) {
            if (value != null && value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
