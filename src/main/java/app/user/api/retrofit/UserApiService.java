/*
 * Declares the user, wallet, payment and relation endpoints for Retrofit. Each method pairs an
 * HTTP verb and a relative path with the way its arguments travel. A ParmsMap marked @Body is
 * serialized as the request body by the converter the Retrofit instance is built with, a @QueryMap
 * is appended as query parameters, and @Path values fill the braces in the path. Every reply is
 * parsed into BaseResp around the declared type and delivered through an RxJava Observable. A few
 * paths are shared by two methods, which then differ only in verb or in the bean the reply is
 * parsed into.
 */
package app.user.api.retrofit;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.AgreementBean;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.fenvetro.user.bean.AppListBean;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;

/**
 * Retrofit builds the implementation at runtime, so there is no class to edit. Each method needs
 * exactly one verb annotation, and a returned Observable sends its request only when subscribed.
 * Changing a path string changes the server route directly, with no compile-time check.
 */
public interface UserApiService {
    /**
     * 用户登陆--手机号
     */
    @POST("api/user/auth/phone/")
    Observable<BaseResp<LoginResultBean>> loginByPhone(@Body ParmsMap parmsMap);

    /**
     * 用户登陆--微信登陆
     */
    @POST("api/user/auth/wechat/")
    Observable<BaseResp<LoginResultBean>> loginByWechat(@Body ParmsMap parmsMap);
    /**
     * 用户登陆--绑定微信
     */
    @PUT("api/user/auth/wechat/bind")
    Observable<BaseResp<LoginResultBean>> bindWechat(@Body ParmsMap parmsMap);

    /**
     * 为用户增加修改授权
     */
    @POST("api/user/update")
    Observable<BaseResp<UserBean>> updateUser(@Body ParmsMap parms);

    /**
     * 修改支付密码
     */
    @POST("api/user/update/payPassword")
    Observable<BaseResp<String>> updatePayPassword(@Body ParmsMap parms);

    /** 获取 wallet 列表 **/
    @POST("api/user/getMyWalletList")
    Observable<BaseResp<List<WalletListBean>>> getWalletList();
    /**
     * All transfer fields travel in the caller-built body, so their keys must match what the
     * server expects. The reply data is a plain String, not a balance, so a balance has to be
     * fetched again to see the change.
     */
    @POST("api/user/walletCoinTransfer")
    Observable<BaseResp<String>> transferCoin(@Body ParmsMap parms);
    /** 获取wallet币种的详情*/
    @POST("api/user/getWalletInfoByCoinType")
    Observable<BaseResp<CoinDetailBean>> getCoinDetail(@Body ParmsMap parms);
    /*钱包*/
    /** 支付宝账号 **/
    @PUT("api/pay/alipay/account")
    Observable<BaseResp<AlipayAccountBean>> updateAlipayAccount(@Body ParmsMap parms);

    /**
     * Uses the same path as updateAlipayAccount. GET reads the stored account and PUT writes it,
     * and both parse into AlipayAccountBean, so one screen can render either reply.
     */
    @GET("api/pay/alipay/account")
    Observable<BaseResp<AlipayAccountBean>> getAlipayAccount();

    /** 获取用户资产 **/
    @POST("api/user/getWalletAmount")
    Observable<BaseResp<UserWalletBean>> getUserWallet();
    /**
     * Posts to the same path as getUserWallet with no parameters. The two methods differ only in
     * the bean the reply is parsed into: WalletAmountBean here, UserWalletBean there.
     */
    @POST("api/user/getWalletAmount")
    Observable<BaseResp<WalletAmountBean>> getWalletAmountInfo();


    /**
     * 我的资产 - 钱包操作明细
     */
    @POST("api/user/getWalletOperationRecordsV2")
    Observable<BaseResp<ListDto<DealBean>>> getWalletRecords(@Body ParmsMap parms);

    /**
     * Only the body map identifies the application to publish, and the reply data is a String
     * rather than a structured result.
     */
    @POST("api/user/application/noticePublishApplication")
    Observable<BaseResp<String>> noticePublish(@Body ParmsMap parms);
    /**
     * 获取币种列表
     */
    @GET("api/wallet/coin/list")
    Observable<BaseResp<List<CoinBean>>> getCoinList();

    /**
     * 访客
     */
    @POST("api/user/visitor/list")
    Observable<BaseResp<VisitorBean>> getVisitors(@Body ParmsMap parms);

    /**
     * Sends no parameters of its own, so the reply can depend only on what the request carries
     * beyond this declaration.
     */
    @GET("api/user/getQRCodeText")
    Observable<BaseResp<String>> getQrCodeText();

    /**
     * 获得购买月卡/年卡的商品信息
     */
    @GET("api/service/userActivity/getBuyActivityItem")
    Observable<BaseResp<RechargeBean>> getBuyActivityItem();

    /**
     * 获取我的应用列表
     */
    @GET("api/user/application/self/publish/list")
    Observable<BaseResp<MyAppsBean>> getMyApplications();

    /**
     * 删除应用
     */
    @DELETE("api/user/application/{appid}")
    Observable<BaseResp<String>> deleteApplication(@Path("appid") String appid);

    /**
     * 获取搜索的应用列表
     */
    @GET("api/user/application/list")
    Observable<BaseResp<AppListBean>> getAppList(@QueryMap ParmsMap parms);

    /**
     * 统计用户 访问/总资产/粉丝
     */
    @GET("api/user/home/count")
    Observable<BaseResp<HomeCountBean>> getHomeCount(@QueryMap ParmsMap parms);

    /**
     * Parses into the same FansBean list as getFans, so one adapter can show both directions of
     * the relation. Paging and the target user must be put into the body.
     */
    @POST("api/user/relation/getToFans")
    Observable<BaseResp<List<FansBean>>> getFollowing(@Body ParmsMap parms);

    /**
     * 我的粉丝列表
     */
    @POST("api/user/relation/getMyFans")
    Observable<BaseResp<List<FansBean>>> getFans(@Body ParmsMap parms);

    /**
     * 我的好友列表
     */
    @GET("api/user/relation/getMyAllFriends")
    Observable<BaseResp<List<FriendBean>>> getFriendList(@QueryMap ParmsMap parms);

    /**
     * 确认购买
     */
    @POST("api/service/buy/confirm/lkt")
    Observable<BaseResp<PayBean>> confirmLktBuy(@Body ParmsMap parms);

    @GET("api/service/news/get-my-dinamic-detail/{userCode}")
    Observable<BaseResp<ListDto<DynamicItemBean>>> getDynamicDetail(@Path("userCode") String userCode, @QueryMap ParmsMap parms);


    /**
     * 上传访问主页日志
     */
    @POST("api/user/home/visit")
    Observable<BaseResp<String>> recordHomeVisit(@Body ParmsMap parms);

    /** 获取挖矿速率 **/
    @POST("api/user/minerRate")
    Observable<BaseResp<List<MinerListBean>>> getMinerList(@Body ParmsMap parms);

    /**
     * 点赞总数目
     */
    @GET("api/service/social-praise/userSum")
    Observable<BaseResp<String>> getPraiseCount(@QueryMap ParmsMap parms);

    /** 提现规则 **/
    @GET("api/setting/config/withdraw_trade_way/withdraw_trade_way_lkb")
    Observable<BaseResp<PayWayBean>> getWithdrawPayWay();

    /** 提现 **/
    @POST("api/user/third/withdrawal")
    Observable<BaseResp<WithdrawResultBean>> requestWithdraw(@Body ParmsMap parms);

    /** 获取用户提现的项目 **/
    @GET("api/service/userActivity/getWithdrawItemList")
    Observable<BaseResp<WithdrawMoneyBean>> getWithdrawItems();

    /** 通过 LKT 兑换券 **/
    @POST("api/service/userActivity/withdrawByItem")
    Observable<BaseResp<WithdrawResultBean>> withdrawByItem(@Body ParmsMap parmsMap);

    @GET("api/wallet/withdrawal/detail")
    Observable<BaseResp<WithdrawDetailBean>> getWithdrawDetail(@QueryMap ParmsMap parmsMap);

    /** 提现规则 **/
    @GET("api/service/userActivity/getTxRule")
    Observable<BaseResp<String>> getWithdrawRule();

    /** 活动规则 **/
    @GET("api/service/userActivity/getRule")
    Observable<BaseResp<String>> getActivityRule();

    /**
     * 获得我的视频列表
     */
    @GET("api/service/biz-pond/my-list")
    Observable<BaseResp<RecommendVideoBean>> getMyVideos(@QueryMap ParmsMap parmsMap);

    /**
     * Returns the same RecommendVideoBean as getMyVideos, so liked and own videos share one
     * parser. Paging goes in the query map.
     */
    @GET("api/service/biz-pond/love-list")
    Observable<BaseResp<RecommendVideoBean>> getLoveVideos(@QueryMap ParmsMap map);

    /**
     * Takes no arguments, and its reply is an AgreementBean, unlike the withdraw and activity
     * rules, whose data arrives as a plain String.
     */
    @GET("api/setting/userAgreement/getRechargeAgreement")
    Observable<BaseResp<AgreementBean>> getRechargeAgreement();

    /**
     * 获取充值方式
     */
    @GET("api/setting/config/payment_trade_way/payment_trade_way_recharge")
    Observable<BaseResp<PayWayBean>> getPayType();

    /**
     * 第三方支付 -- 获取可以绑定的银行卡列表
     */
    @GET("api/user/third-part-pay/sign-bank-list")
    Observable<BaseResp<List<CanBindBank>>> getBindableBankList();

    /**
     * 第三方支付 -- 提交协议短信验证码
     */
    @POST("api/user/third-part-pay/agreement-sms")
    Observable<BaseResp<BankSMSBean>> sendAgreementSms(@Body ParmsMap parms);

    /**
     * 第三方支付 -- 确认协议短信验证码
     */
    @POST("api/user/third-part-pay/agreement-sign/{smsCode}")
    Observable<BaseResp<BankSignBean>> agreementSign(@Path("smsCode") String sms, @Body ParmsMap parms);

    /**
     * 第三方支付 -- 用户解绑银行卡
     */
    @PUT("api/user/third-part-pay/agreement-un-sign/{bankCardNo}")
    Observable<BaseResp<BankSignBean>> agreementUnSign(@Path("bankCardNo") String bankCardNo);

    /**
     * 第三方支付 -- 获取支付银行列表
     */
    @GET("api/user/third-part-pay/pay-list")
    Observable<BaseResp<List<BankListBean>>> getPayBankList();

    /**
     * 第三方支付 -- 银行卡限额
     */
    @GET("api/user/third-part-pay/bank-amount-limit/{bankCardId}")
    Observable<BaseResp<BankLimitBean>> getBankAmountLimit(@Path("bankCardId") int bankCardId);

    /**
     * The argument order follows the path. For example, bizOrderId "123" and payType "2" request
     * api/service/buy/lkt/result/123/2. Both values are URL-encoded, so a slash inside either one
     * becomes %2F rather than a new segment, and a null value throws before any request is made.
     */
    @GET("api/service/buy/lkt/result/{bizOrderId}/{payType}")
    Observable<BaseResp<PayResultBean>> getPayResult(@Path("bizOrderId") String bizOrderId, @Path("payType") String payType);

    /**
     * 意见建议
     */
    @POST("api/user/complainSuggest")
    Observable<BaseResp<Boolean>> complainSuggest(@Body ParmsMap parms);

    /**
     * 拉黑用户
     */
    @POST("api/user/relation/blacklist")
    Observable<BaseResp<String>> setBlacklist(@Body ParmsMap parms);

    /**
     * 备注
     */
    @POST("api/user/relation/remark")
    Observable<BaseResp<String>> updateRemark(@Body ParmsMap parms);

    /**
     * 获取邀请码
     */
    @GET("api/user/getInviteCode")
    Observable<BaseResp<String>> getInviteCode(@QueryMap ParmsMap parms);

}
