/*
 * Builds the requests for the app's user, wallet, bank-card and login calls and returns the server
 * reply as an Observable. Most methods fill a fresh ParmsMap, get a proxy for UserApiService or,
 * in the later methods, ApiService from the RetrofitClient singleton, call one endpoint, pass its
 * result through flatMap with a new BaseRespMapper and then through RxUtils.wrap. The class keeps
 * no fields. The only outside state it reads is the UserManager singleton, the OS and app version
 * and the device id. The three login or bind methods that take a map share buildBaseParams for
 * their common fields, and a few methods simply delegate to another method of this class.
 */
package app.api4;

import android.os.Build;
import android.text.TextUtils;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.utlis.Md5Util;
import com.fenvetro.user.bean.AgreementBean;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.fenvetro.user.bean.AppListBean;
import com.fenvetro.user.bean.BankBindBean;
import com.fenvetro.user.bean.BankLimitBean;
import com.fenvetro.user.bean.BankListBean;
import com.fenvetro.user.bean.BankSMSBean;
import com.fenvetro.user.bean.BankSignBean;
import com.fenvetro.user.bean.CanBindBank;
import com.fenvetro.user.bean.CoinBean;
import com.fenvetro.user.bean.CoinDetailBean;
import com.fenvetro.user.bean.DealBean;
import com.fenvetro.user.bean.DynamicItemBean;
import com.fenvetro.user.bean.FansBean;
import com.fenvetro.user.bean.FriendBean;
import com.fenvetro.user.bean.HomeCountBean;
import com.fenvetro.user.bean.LoginResultBean;
import com.fenvetro.user.bean.MinerListBean;
import com.fenvetro.user.bean.MyAppsBean;
import com.fenvetro.user.bean.PayResultBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.RechargeBean;
import com.fenvetro.user.bean.RecommendVideoBean;
import com.fenvetro.user.bean.UserWalletBean;
import com.fenvetro.user.bean.VisitorBean;
import com.fenvetro.user.bean.WalletAmountBean;
import com.fenvetro.user.bean.WalletListBean;
import com.fenvetro.user.bean.WithdrawDetailBean;
import com.fenvetro.user.bean.WithdrawMoneyBean;
import com.fenvetro.user.bean.WithdrawResultBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import app.data.db.UserManager;
import app.user.api.retrofit.UserApiService;
import app.network.api.ApiService;

import app.net.http.client.RetrofitClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class UserApiImpl implements UserApi {

    /**
     * Fills the fields that loginByWechat, loginByGeo, loginWithWechat and bindWechat share: the
     * OS release, a fixed appId and the app version name from AppUtils. Callers add their own
     * fields after these.
     */
    private ParmsMap buildBaseParams(double lat, double lng) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("osVersion", Build.VERSION.RELEASE);
        parmsMap.put("appId", "lchat");
        parmsMap.put("appVersion", AppUtils.getAppVersionName());
        // Location is sent only when at least one coordinate is non-zero, and then both keys go
        // together, so (0, 0) is the "no location" value: lat 0, lng 0 adds nothing, while lat 0,
        // lng 116.4 sends latitude 0 and longitude 116.4.
        if (lat != 0 || lng != 0) {
            parmsMap.put("latitude", lat);
            parmsMap.put("longitude", lng);
        }
        return parmsMap;
    }

    @Override
    public Observable<BaseResp<AlipayAccountBean>> saveAlipayAccount(String account, String name, String phone,String code) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("account", account);
        parmsMap.put("name", name);
        parmsMap.put("phone", phone);
        parmsMap.put("code", code);
        // This is the same tail as every method here that calls the network itself: a new service
        // proxy from the RetrofitClient singleton, the endpoint Observable flat-mapped through a
        // fresh BaseRespMapper, then RxUtils.wrap. None of the four fields is checked before it is
        // put.
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).updateAlipayAccount(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<WithdrawResultBean>> requestWithdraw(int amount, int bankCardId) {
        ParmsMap parmsMap = new ParmsMap();
        // The caller's amount goes out as coinNum. coinType and accountType are fixed values set
        // here and are not taken from the caller, and bankCardId is passed through as given.
        parmsMap.put("coinNum", amount);
        parmsMap.put("coinType", "LKB");
        parmsMap.put("bankCardId", bankCardId);
        parmsMap.put("accountType", 8);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).requestWithdraw(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<WithdrawDetailBean>> getWithdrawDetail(long id) {
        ParmsMap parmsMap = new ParmsMap();
        // The id argument is sent under the key applyId.
        parmsMap.put("applyId", id);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWithdrawDetail(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<MinerListBean>>> getMinerList(String token) {
        ParmsMap parmsMap = new ParmsMap();
        // The token argument is sent as coinType, with rateType fixed at 0.
        parmsMap.put("coinType", token);
        parmsMap.put("rateType", 0);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getMinerList(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> complainSuggest(String content, String images) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("content", content);
        // Both values are sent exactly as given, and images travels as one string under imgUrls.
        parmsMap.put("imgUrls", images);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).complainSuggest(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<DynamicItemBean>>> getDynamicList(int pageNum, int pageSize, String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        // Only the paging values go in the map. userCode is passed as a separate argument of
        // getDynamicDetail.
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getDynamicDetail(userCode, parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<AppListBean>> getAppList(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        // userCode is added only when UserManager.isCurrentUserCode returns false for it, so
        // asking for the logged-in user's own list sends an empty map.
        if(!UserManager.getInstance().isCurrentUserCode(userCode)){
            parmsMap.put("userCode", userCode);
        }
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getAppList(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<CoinDetailBean>> getCoinDetail(String type) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("coinType", type);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getCoinDetail(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> transferCoin(String id, String type, String remarks, String lktInput) {
        ParmsMap parmsMap = new ParmsMap();
        // id is sent as the receiving toUserCode. The string lktInput goes out unparsed as amount,
        // so this method does no number check on it.
        parmsMap.put("toUserCode", id);
        parmsMap.put("coinType", type);
        parmsMap.put("remarks", remarks);
        parmsMap.put("amount", lktInput);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).transferCoin(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<FansBean>>> getFansPage(int pageNum, int pageSize, String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getFans(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<FriendBean>>> getFriendList(String keyword) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("keyword", keyword);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getFriendList(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<WithdrawResultBean>> withdrawAmount(double amount, int accountType, int accountId) {
        ParmsMap parmsMap = new ParmsMap();
        // Unlike requestWithdraw, amount is a double and accountType comes from the caller, and
        // the request goes to withdrawByItem.
        parmsMap.put("amount", amount);
        parmsMap.put("accountType", accountType);
        parmsMap.put("accountId", accountId);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).withdrawByItem(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LoginResultBean>> loginByWechat(HashMap map, double lat, double lng, String phone, String code,String invitCode) {
        // Fields are put in this order: base fields, then every entry of map, then phone and
        // smsCode. Phone and smsCode are always added, even when empty.
        ParmsMap parmsMap = buildBaseParams(lat, lng);
        // Because the map goes in after buildBaseParams, any key in it with the same name as a
        // base field is put after the base value.
        parmsMap.putAll(map);
        parmsMap.put("phone", phone);
        parmsMap.put("smsCode", code);
        // TextUtils.isEmpty is true for both null and "", so either one leaves inviteCode out of
        // the request.
        if( !TextUtils.isEmpty(invitCode)){
            parmsMap.put("inviteCode", invitCode);
        }
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).loginByWechat(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<BankSignBean>> signBankCard(String content, BankBindBean bankBindBean) {
        ParmsMap parmsMap = new ParmsMap();
        // Copies eight fields of bankBindBean under the server's key names, which mix snake_case
        // and camelCase. content is passed to agreementSign as its own argument. sendBankSms
        // builds the same eight fields, so a key change here must be made there too. A null
        // bankBindBean throws NullPointerException before any request is made.
        parmsMap.put("payer_name", bankBindBean.getPayerName());
        parmsMap.put("id_no", bankBindBean.getIdNo());
        parmsMap.put("bank_card_no", bankBindBean.getBankCardNo());
        parmsMap.put("mobile_no", bankBindBean.getMobileNo());
        parmsMap.put("bankCardType", bankBindBean.getBankCardType());
        parmsMap.put("expireDate", bankBindBean.getExpireDate());
        parmsMap.put("cvv", bankBindBean.getCvv());
        parmsMap.put("bank_code", bankBindBean.getBankCode());
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).agreementSign(content, parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LoginResultBean>> loginByGeo(double lat, double lng, String phone, String code) {
        // Uses the same base fields as the map-taking login methods, but with no extra map and no
        // inviteCode. phone and smsCode are always sent, and the request goes to loginByPhone.
        ParmsMap parmsMap = buildBaseParams(lat, lng);
        parmsMap.put("phone", phone);
        parmsMap.put("smsCode", code);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).loginByPhone(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RecommendVideoBean>> getMyVideoList(int pageNo, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        // pageSize is sent as limit and pageNo as pageNo, unlike the pageNum and pageSize keys
        // used by the fans and followers calls.
        parmsMap.put("limit", pageSize);
        parmsMap.put("pageNo", pageNo);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getMyVideos(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<BankSMSBean>> sendBankSms(BankBindBean bankBindBean) {
        ParmsMap parmsMap = new ParmsMap();
        // Builds the same eight bank fields as signBankCard and sends them to sendAgreementSms
        // with no content argument.
        parmsMap.put("payer_name", bankBindBean.getPayerName());
        parmsMap.put("id_no", bankBindBean.getIdNo());
        parmsMap.put("bank_card_no", bankBindBean.getBankCardNo());
        parmsMap.put("mobile_no", bankBindBean.getMobileNo());
        parmsMap.put("bankCardType", bankBindBean.getBankCardType());
        parmsMap.put("expireDate", bankBindBean.getExpireDate());
        parmsMap.put("cvv", bankBindBean.getCvv());
        parmsMap.put("bank_code", bankBindBean.getBankCode());
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).sendAgreementSms(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getPraiseCount(String id) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", id);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getPraiseCount(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<FansBean>>> getFollowers(int i, int page_num, String mUserId) {
        ParmsMap parmsMap = new ParmsMap();
        // The first argument i is sent as pageNum and page_num as pageSize, whatever the names
        // suggest. For example, getFollowers(1, 20, code) sends pageNum 1, pageSize 20 and
        // userCode code.
        parmsMap.put("pageNum", i);
        parmsMap.put("pageSize", page_num);
        parmsMap.put("userCode", mUserId);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getFollowing(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<VisitorBean>> getVisitors(int i, int page_num, String mUserId) {
        // Uses the same three keys and argument order as getFollowers, sent to getVisitors.
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", i);
        parmsMap.put("pageSize", page_num);
        parmsMap.put("userCode", mUserId);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getVisitors(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RecommendVideoBean>> getLoveVideoList(int pageNo, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        // Uses the limit and pageNo keys, as getMyVideoList does.
        parmsMap.put("limit", pageSize);
        parmsMap.put("pageNo", pageNo);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getLoveVideos(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    /**
     * This and the argument-free getters below call their endpoints with no request fields at all.
     */
    @Override
    public Observable<BaseResp<List<CanBindBank>>> getBindableBanks() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getBindableBankList().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<HomeCountBean>> getHomeCount(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getHomeCount(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayWayBean>> getWithdrawPayWay() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWithdrawPayWay().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<AlipayAccountBean>> getAlipayAccount() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getAlipayAccount().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<UserWalletBean>> getWalletAmount() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getUserWallet().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<CoinBean>>> getCoinList() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getCoinList().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getQrCodeText() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getQrCodeText().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getWithdrawRule() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWithdrawRule().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayResultBean>> getPayResult(String id, String payChannel) {
        // id and payChannel go as direct endpoint arguments rather than as map fields.
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getPayResult(id, payChannel).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<DealBean>>> getWalletRecords(ParmsMap parmsMap) {
        // The caller builds the whole map, and this method adds nothing to it. confirmLktBuy and
        // updateUser work the same way.
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWalletRecords(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayWayBean>> getRechargePayWay() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getPayType().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<AgreementBean>> getRechargeAgreement() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getRechargeAgreement().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<BankSignBean>> unsignBankCard(String code) {
        // code is passed as the endpoint's direct argument, with no map.
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).agreementUnSign(code).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<BankListBean>>> getPayBankList() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getPayBankList().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> deleteApplication(String id) {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).deleteApplication(id).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getActivityRule() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getActivityRule().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<PayBean>> confirmLktBuy(ParmsMap parmsMap) {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).confirmLktBuy(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<WalletListBean>>> getWalletList() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWalletList().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<WithdrawMoneyBean>> getWithdrawItems() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWithdrawItems().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<BankLimitBean>> getBankLimit(int id) {
        // id is passed as a direct argument of getBankAmountLimit.
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getBankAmountLimit(id).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<MyAppsBean>> getMyApplications() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getMyApplications().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<WalletAmountBean>> getWalletAmountInfo() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getWalletAmountInfo().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<UserBean>> updateUser(ParmsMap parmsMap) {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).updateUser(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<RechargeBean>> getBuyActivityItem() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getBuyActivityItem().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LoginResultBean>> loginWithWechat(HashMap map, double lat, double lng, String mobile, String code, String inviteCode) {
        // This differs from loginByWechat because phone and smsCode are optional here too: each of
        // mobile, code and inviteCode is added only when TextUtils.isEmpty is false. For example,
        // mobile "", code "1234" and inviteCode null send smsCode 1234 and neither phone nor
        // inviteCode. Both methods post to the same loginByWechat endpoint.
        ParmsMap parmsMap = buildBaseParams(lat, lng);
        parmsMap.putAll(map);
        if( !TextUtils.isEmpty(mobile)){
            parmsMap.put("phone", mobile);
        }
        if( !TextUtils.isEmpty(code)){
            parmsMap.put("smsCode", code);
        }
        if( !TextUtils.isEmpty(inviteCode)){
            parmsMap.put("inviteCode", inviteCode);
        }
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).loginByWechat(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> setBlacklist(String currentUserCode) {
        ParmsMap parmsMap = new ParmsMap();
        // The given code goes out under the key toUserCode.
        parmsMap.put("toUserCode", currentUserCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).setBlacklist(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> updatePayPassword(String payPassword, String smsCode) {
        ParmsMap parmsMap = new ParmsMap();
        // The password is passed through Md5Util.getMd5Pwd first, so the argument itself is never
        // put in the map. setPayPassword does the same.
        parmsMap.put("payPassword", Md5Util.getMd5Pwd(payPassword));
        parmsMap.put("smsCode", smsCode);
        // deviceId is read from DeviceUtils.getUniqueDeviceId() on every call, not passed in.
        parmsMap.put("deviceId", DeviceUtils.getUniqueDeviceId());
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).updatePayPassword(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getInviteCode(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).getInviteCode(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> recordHomeVisit(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).recordHomeVisit(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> noticePublish(String applicationId) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("applicationId", applicationId);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).noticePublish(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<LoginResultBean>> bindWechat(HashMap map, double latitude, double longitude, String sessionId, String code, String encodedData) {
        // Base fields and map entries come first. Then sessionId, code and encodedData are put
        // with no empty check, unlike the optional fields of loginWithWechat.
        ParmsMap parmsMap = buildBaseParams(latitude, longitude);
        parmsMap.putAll(map);
        parmsMap.put("sessionId", sessionId);
        parmsMap.put("code", code);
        parmsMap.put("encodedData", encodedData);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).bindWechat(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> updateRemark(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(UserApiService.class).updateRemark(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<UserBean>> getUserInfo() {
        // From here on the methods use ApiService rather than UserApiService, taken from the same
        // RetrofitClient singleton.
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).getUser().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<OtherUserBean>> getOtherUserInfo(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).getUserByUserCode(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<OtherUserBean>> fetchUser(String userCode) {
        // Issues exactly the same request as getOtherUserInfo.
        return getOtherUserInfo(userCode);
    }

    @Override
    public Observable<BaseResp<String>> sendSmsCode(String ticket, String phone) {
        // Sends ticket and phone without a type field. sendSmsCodeOfType posts to the same sendSms
        // endpoint with type added.
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("ticket", ticket);
        parmsMap.put("phone", phone);
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).sendSms(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> sendSmsCodeOfType(int type, String ticket, String phone) {
        ParmsMap parmsMap = new ParmsMap();
        // type is the only field added over sendSmsCode.
        parmsMap.put("type", type);
        parmsMap.put("ticket", ticket);
        parmsMap.put("phone", phone);
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).sendSms(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getQrCode(String userCode) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("userCode", userCode);
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).followUser(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> setPayPassword(String payPassword) {
        ParmsMap parmsMap = new ParmsMap();
        // The password is passed through Md5Util.getMd5Pwd as in updatePayPassword, but this
        // method sends no smsCode or deviceId, and the request goes to confirmPassword.
        parmsMap.put("payPassword", Md5Util.getMd5Pwd(payPassword));
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).confirmPassword(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> verifyPayPassword(String payPassword) {
        // Sends the same request as setPayPassword.
        return setPayPassword(payPassword);
    }

    @Override
    public Observable<BaseResp<String>> getShareLink() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).getQiNiuToken().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> getUploadDirectory() {
        return getShareLink();
    }

    @Override
    public Observable<BaseResp<LevelBannerBean>> getLevelBanner(String userCode) {
        // userCode is passed as a direct argument, not in a map.
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).getUserLevelInfo(userCode).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<RecommendedFriendBean>>> getRecommendedFriends(int page, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        // page is sent under the key pageNum.
        parmsMap.put("pageNum", page);
        parmsMap.put("pageSize", pageSize);
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApiService.class).getRecommendedFriends(parmsMap).flatMap(new BaseRespMapper<>()));
    }
}
