package app.api4;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.provider.db.entity.UserBean;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Typed facade over the user endpoints: callers pass plain arguments, while UserApiService takes
 * ParmsMap bodies or queries. Every result arrives wrapped in BaseResp inside an RxJava
 * Observable. The account calls (user info, SMS codes, follow, pay password check, upload token,
 * level, recommended friends) go to app.network.api.ApiService.
 */
public interface UserApi {

    /**
     * 获取二维码文本
     */
    Observable<BaseResp<String>> getQrCodeText();

    /**
     * 获取充值规则的协议
     */
    Observable<BaseResp<AgreementBean>> getRechargeAgreement();

    /**
     * 获取充值方式
     */
    Observable<BaseResp<PayWayBean>> getRechargePayWay();

    /**
     * 获取支付银行列表
     */
    Observable<BaseResp<List<BankListBean>>> getPayBankList();

    /**
     * 充值支付结果查询
     */
    Observable<BaseResp<PayResultBean>> getPayResult(String bizOrderId, String payType);

    /**
     * 获取个人账户余额
     */
    Observable<BaseResp<UserWalletBean>> getWalletAmount();


    /**
     * 获取钱包操作明细
     */
    Observable<BaseResp<ListDto<DealBean>>> getWalletRecords(ParmsMap parms);

    /**
     * 获取钱包列表
     */
    Observable<BaseResp<List<WalletListBean>>> getWalletList();

    /**
     * 获得我的视频列表
     */
    Observable<BaseResp<RecommendVideoBean>> getMyVideoList(int page, int pageSize);

    /**
     * 转账
     */
    Observable<BaseResp<String>> transferCoin(String toUserCode, String coinType, String remarks, String amount);

    /**
     * 获得总点赞数目
     */
    Observable<BaseResp<String>> getPraiseCount(String userCode);

    /**
     * 访客列表
     */
    Observable<BaseResp<VisitorBean>> getVisitors(int page, int pageSize, String userCode);

    /**
     * 我的好友列表
     */
    Observable<BaseResp<List<FriendBean>>> getFriendList(String keyword);

    /**
     * 统计用户 访问/总资产/粉丝
     */
    Observable<BaseResp<HomeCountBean>> getHomeCount(String userCode);


    /**
     * 上传访问主页日志
     */
    Observable<BaseResp<String>> recordHomeVisit(String userCode);


    /**
     * 获得购买月卡/年卡的商品信息
     */
    Observable<BaseResp<RechargeBean>> getBuyActivityItem();

    /**
     * 获取我的应用列表
     */
    Observable<BaseResp<MyAppsBean>> getMyApplications();

    /**
     * 删除应用
     */
    Observable<BaseResp<String>> deleteApplication(String appid);


    /**
     * 获取搜索的应用列表
     */
    Observable<BaseResp<AppListBean>> getAppList(String keyword);

    /**
     * 用户通知
     */
    Observable<BaseResp<String>> noticePublish(String applicationId);

    /**
     * Paged like getMyVideoList, with page and pageSize, and returns the same RecommendVideoBean
     * type.
     */
    Observable<BaseResp<RecommendVideoBean>> getLoveVideoList(int page, int pageSize);

    /**
     * 更新用户信息
     */
    Observable<BaseResp<UserBean>> updateUser(ParmsMap parmsMap);

    /**
     * 修改支付密码
     */
    Observable<BaseResp<String>> updatePayPassword(String password, String verifyCode);

    /**
     * 第三方支付 -- 获取可以绑定的银行卡列表
     */
    Observable<BaseResp<List<CanBindBank>>> getBindableBanks();

    /**
     * 用户钱包 金额统计
     */
    Observable<BaseResp<WalletAmountBean>> getWalletAmountInfo();

    /**
     * 被关注用户列表
     */
    Observable<BaseResp<List<FansBean>>> getFollowers(int page, int pageSize, String targetUserCode);
    /**
     * 获取提现的配置
     */
    Observable<BaseResp<PayWayBean>> getWithdrawPayWay();
    /**
     * 粉丝列表 (getFollowers is the list of users followed)
     */
    Observable<BaseResp<List<FansBean>>> getFansPage(int page,int pageSize,String targetUserCode);
    /**
     * Needs an SMS code along with the account details, so a code must already have been sent to
     * the phone.
     */
    Observable<BaseResp<AlipayAccountBean>> saveAlipayAccount(String loginId, String userName, String phone, String smsCode);
    /**
     * Takes no user argument and returns the same AlipayAccountBean that saveAlipayAccount
     * returns.
     */
    Observable<BaseResp<AlipayAccountBean>> getAlipayAccount();
    /**绑定微信--登录--后返回的结果**/
    Observable<BaseResp<LoginResultBean>> loginByWechat(HashMap map,double lat,double lng,String phone,String code ,String inviteCode);
    /** 提现规则 **/
    Observable<BaseResp<String>> getWithdrawRule();
    /** 绑定的银行卡限额 **/
    Observable<BaseResp<BankLimitBean>> getBankLimit(int bankCardId);
    /** 获取提现的金额列表 **/
    Observable<BaseResp<WithdrawMoneyBean>> getWithdrawItems();
    /** 按项目提现 **/
    Observable<BaseResp<WithdrawResultBean>> withdrawAmount(
            double amount,
            int payWay,
            int withdrawId
    );
    /** 提现详情 **/
    Observable<BaseResp<WithdrawDetailBean>> getWithdrawDetail(long id);
    /** 确认购买 **/
    Observable<BaseResp<PayBean>> confirmLktBuy(ParmsMap parms);
    /** 获取转账 Coin **/
    Observable<BaseResp<List<CoinBean>>> getCoinList();
    /** 获取活动规则 **/
    Observable<BaseResp<String>> getActivityRule();
    /** 获取挖矿情况 **/
    Observable<BaseResp<List<MinerListBean>>> getMinerList(String bizBlockchainType);
    /** 提现到银行卡 **/
    Observable<BaseResp<WithdrawResultBean>> requestWithdraw( int amount,int bankCardId);
    /**
     * Takes latitude then longitude, like loginByWechat and bindWechat.
     */
    Observable<BaseResp<LoginResultBean>> loginByGeo(double latitude, double longitude, String phone, String verifyCode);
    /**
     * Takes latitude then longitude, with the raw HashMap passed ahead of them.
     */
    Observable<BaseResp<LoginResultBean>> bindWechat(HashMap map, double latitude, double longitude, String sessionId, String code, String encodedData);
    /**
     * Paged by page and pageSize for the given userCode.
     */
    Observable<BaseResp<ListDto<DynamicItemBean>>> getDynamicList(int page,int pageSize, String userCode);
    /**
     * Looks up a single coin by its coinCode string.
     */
    Observable<BaseResp<CoinDetailBean>> getCoinDetail(String coinCode);
    /** 获取授权协议验证码 **/
    Observable<BaseResp<BankSMSBean>> sendBankSms(BankBindBean bean);
    /**
     * Second step after sendBankSms. It takes the code that call produced and the same
     * BankBindBean.
     */
    Observable<BaseResp<BankSignBean>> signBankCard(String smsCode, BankBindBean request);
    /**
     * Keyed by the card number string, not by the int bankCardId used by getBankLimit.
     */
    Observable<BaseResp<BankSignBean>> unsignBankCard(String bankCardNo);

    /**
     * All images travel in one String, not as a list.
     */
    Observable<BaseResp<Boolean>> complainSuggest(String content, String images);

    /** 微信登录; phone, smsCode and inviteCode are sent only when not empty **/
    Observable<BaseResp<LoginResultBean>> loginWithWechat(HashMap map, double lat, double lng, String mobile, String code, String inviteCode);

    /** 拉黑用户 **/
    Observable<BaseResp<String>> setBlacklist(String toUserCode);

    /** 获取邀请码 **/
    Observable<BaseResp<String>> getInviteCode(String userCode);

    /** 备注 **/
    Observable<BaseResp<String>> updateRemark(String userCode);

    /** 当前用户信息 **/
    Observable<BaseResp<UserBean>> getUserInfo();

    /** 他人信息 **/
    Observable<BaseResp<OtherUserBean>> getOtherUserInfo(String userCode);

    /** Same request as getOtherUserInfo **/
    Observable<BaseResp<OtherUserBean>> fetchUser(String userCode);

    /** 获取验证码: the captcha ticket, then the phone **/
    Observable<BaseResp<String>> sendSmsCode(String ticket, String phone);

    /** 获取验证码 of a type (2 pay password, 3 Alipay account) **/
    Observable<BaseResp<String>> sendSmsCodeOfType(int type, String ticket, String phone);

    /** 关注 / 取消关注 (the server toggles) **/
    Observable<BaseResp<String>> getQrCode(String userCode);

    /** 验证支付密码; the reply data is "true" when it matches **/
    Observable<BaseResp<String>> setPayPassword(String payPassword);

    /** Same request as setPayPassword **/
    Observable<BaseResp<String>> verifyPayPassword(String payPassword);

    /** 上传 token **/
    Observable<BaseResp<String>> getShareLink();

    /** Same request as getShareLink **/
    Observable<BaseResp<String>> getUploadDirectory();

    /** 等级信息 **/
    Observable<BaseResp<LevelBannerBean>> getLevelBanner(String userCode);

    /** 推荐好友 **/
    Observable<BaseResp<List<RecommendedFriendBean>>> getRecommendedFriends(int page, int pageSize);

};
