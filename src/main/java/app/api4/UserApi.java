package app.api4;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.PayBean;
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
 * Observable.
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
    Observable<BaseResp<String>> transferCoin(String pwd, String count, String targetAddress, String coinType);

    /**
     * 获得总点赞数目
     */
    Observable<BaseResp<String>> getPraiseCount(String userCode);

    /**
     * 访客列表
     */
    Observable<BaseResp<VisitorBean>> getHomeVisitList(int page, int pageSize, String userCode);

    /**
     * 我的好友列表
     */
    Observable<BaseResp<List<FriendBean>>> getFriendList(String userCode);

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
    Observable<BaseResp<List<CanBindBank>>> getBindableBankList();

    /**
     * 用户钱包 金额统计
     */
    Observable<BaseResp<WalletAmountBean>> getWalletAmountInfo();

    /**
     * 被关注用户列表
     */
    Observable<BaseResp<List<FansBean>>> getToFans(int page, int pageSize, String targetUserCode);
    /**
     * 获取提现的配置
     */
    Observable<BaseResp<PayWayBean>> getWithdrawPayWay();
    /**
     * Same signature and return type as getToFans, so calling the wrong one still compiles and
     * silently returns the other relation list.
     */
    Observable<BaseResp<List<FansBean>>> getFans(int page,int pageSize,String targetUserCode);
    /**
     * Needs an SMS code along with the account details, so a code must already have been sent to
     * the phone.
     */
    Observable<BaseResp<AlipayAccountBean>> editAlipayAccount(String loginId, String userName, String phone, String smsCode);
    /**
     * Takes no user argument and returns the same AlipayAccountBean that editAlipayAccount
     * returns.
     */
    Observable<BaseResp<AlipayAccountBean>> getAlipayAccount();
    /**绑定微信--登录--后返回的结果**/
    Observable<BaseResp<LoginResultBean>> loginByWechat(HashMap map,double lat,double log,String userCode,String wx ,String name);
    /** 提现规则 **/
    Observable<BaseResp<String>> getWithdrawRule();
    /** 绑定的银行卡限额 **/
    Observable<BaseResp<BankLimitBean>> getBankLimit(int bankCardId);
    /** 获取提现的金额列表 **/
    Observable<BaseResp<WithdrawMoneyBean>> getWithdrawItems();
    /** 提现 **/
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
    /** 按项目提现 **/
    Observable<BaseResp<WithdrawResultBean>> requestWithdraw( int itemId,int accountType);
    /**
     * Takes longitude before latitude, unlike loginByWechat and bindWechat. All are doubles, so a
     * swapped pair compiles and sends wrong coordinates.
     */
    Observable<BaseResp<LoginResultBean>> loginByGeo(double longitude, double latitude, String phone, String verifyCode);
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


};
