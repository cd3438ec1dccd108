package app.api3;

import com.fenvetro.city.bean.DuckBean;
import com.fenvetro.city.bean.HistroyBean;
import com.fenvetro.city.bean.InsufficientBalanceBean;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.city.bean.LuckyDetailBean;
import com.fenvetro.city.bean.OpenLuckyBean;
import com.fenvetro.city.bean.OpenRedPacket;
import com.fenvetro.city.bean.PayAccountBean;
import com.fenvetro.city.bean.PayWayBean;
import com.fenvetro.city.bean.ReceiveUserBean;
import com.fenvetro.city.bean.RecevieUserBean;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.fenvetro.city.bean.RedPacketConfigBean;
import com.fenvetro.city.bean.RedPacketDTO;
import com.fenvetro.city.bean.RedPacketDetailBean;
import com.fenvetro.city.bean.RedPacketHistoryBean;
import com.fenvetro.city.bean.RedPacketListBean;
import com.fenvetro.city.bean.RedPacketUserBean;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.PayBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Every method returns z wrapping BaseResp, and RedPacketApiFactory hands out RedPacketApiImpl as
 * the implementation. In searchRedPackets, a type other than 1 or 2 puts no condition into the
 * request at all. openRedPacket sends the pay way under receivePayCoinType, the same key getPayAccount
 * and clickRedPacket use for receiveCoinKey. getRedPacketUser and getReceiveUser take the same id
 * but hit different endpoints, getReceiveUserInfo and getReceiveSituation. getReceiverPage passes
 * id separately from its paging map.
 */
public interface RedPacketApi {

    /**
     * Backed by the isNewUser endpoint; the body is typed as Object, so callers get no typed
     * payload.
     */
    Observable<BaseResp<Object>> submit();

    /**
     * 创建红包
     *
     * @param parmsMap 红包数据
     */
    Observable<BaseResp<PayBean>> pay(@retrofit2.http.Body ParmsMap parmsMap);

    /**
     * 首页红包弹框
     */
    Observable<BaseResp<Boolean>> checkStatus();

    /**
     * 余额list
     */
    Observable<BaseResp<List<InsufficientBalanceBean>>> getInsufficientBalanceList(String type);

    /**
     * 幸运1314查询用户
     */
    Observable<BaseResp<LuckyBean>> getLuckyInfo();

    /**
     * 支付管道
     */
    Observable<BaseResp<List<PayWayBean>>> getPayWays();

    /**
     * 红包页配置
     */
    Observable<BaseResp<RedPacketConfigBean>> getRedPacketConfig();

    /**
     * 领取用户
     *
     * @param redPacketId 红包id
     */
    Observable<BaseResp<RedPacketUserBean>> getRedPacketUser(long redPacketId);

    /**
     * 领取详情
     *
     * @param redPacketId 红包id
     * @return ReceiveUser
     */
    Observable<BaseResp<ReceiveUserBean>> getReceiveUser(long redPacketId);

    /**
     * 附近红包
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param adCode    地区编码
     * @return 附近红包
     */
    Observable<BaseResp<List<RedPacketDTO>>> getNearbyRedPackets(double latitude, double longitude, String adCode);

    /**
     * 红包列表
     *
     * @param surprise  是否过滤惊喜红包
     * @param latitude  纬度
     * @param longitude 经度
     * @param adCode    地区编码
     * @return 所有红包
     */
    Observable<BaseResp<RedPacketListBean>> getRedPacketList(double latitude, double longitude, String adCode, boolean surprise);

    /**
     * 查询红包
     *
     * @param condition 内容
     * @param type      1按randomId查询，2按手机号查询
     * @return 包含条件的红包
     */
    Observable<BaseResp<List<RedPacketDTO>>> searchRedPackets(String condition, int type);

    /**
     * 获取用户支付余额
     *
     * @param redPacketId    红包id
     * @param receiveCoinKey 支付类型
     * @return 用户提示内容
     */
    Observable<BaseResp<PayAccountBean>> getPayAccount(Long redPacketId, String receiveCoinKey);

    /**
     * 发红包列表
     *
     * @param pageNum  页码
     * @param pageSize 条数
     * @return 发送记录
     */
    Observable<BaseResp<ListDto<HistroyBean>>> getSentHistory(int pageNum, int pageSize);

    /**
     * 通过地区编码查询
     *
     * @param cityCode 地区编码
     */
    Observable<BaseResp<DuckBean>> getDuckInfo(String cityCode);

    /**
     * 主动打开幸运1314
     *
     * @param sourceType 来源类型
     */
    Observable<BaseResp<OpenLuckyBean>> openLucky(int sourceType);

    /**
     * 红包详情
     *
     * @param redId   红包id
     * @param redType 红包类型
     */
    Observable<BaseResp<RedPacketDetailBean>> getRedPacketDetail(long redId, int redType, long receivePic);

    /**
     * 打开红包
     *
     * @param redPacketId 红包ID
     * @return BaseResp
     */
    Observable<BaseResp<OpenRedPacket>> openRedPacket(int redPacketId, long receiveUserId, int type, String receivePayCoinType);

    /**
     * 领到的红包
     *
     * @param pageNum  页码
     * @param pageSize 条数
     * @return 领取记录
     */
    Observable<BaseResp<ListDto<HistroyBean>>> getReceivedHistory(int pageNum, int pageSize);

    /**
     * 获取领取记录
     */
    Observable<BaseResp<ListDto<RecevieUserBean>>> getReceiverPage(long id, int pageNum, int pageSIze);

    /**
     * 点击红包
     *
     * @param redId          红包ID
     * @param userId         当前用户
     * @param receiveCoinKey 领取方式，为null时不传
     */
    Observable<BaseResp<RedPacketClickBean>> clickRedPacket(int redId, long userId, String receiveCoinKey);

    /**
     * 导入红包历史红包
     */
    Observable<BaseResp<ListDto<RedPacketHistoryBean>>> getRedPacketHistory(int pageNum, int pageSize);

    /**
     * 幸运1314红包详情
     *
     * @param redId 作为amount传递
     * @param type  作为coinType传递
     * @return BaseResp<LuckyDetailBean>
     */
    Observable<BaseResp<LuckyDetailBean>> getLuckyDetail(String redId, String type);
}
