/*
 * Declares the red-packet HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each annotation sets the verb and a path relative to the Retrofit instance's
 * base URL. Each call returns an RxJava Observable of BaseResp around the typed payload; the
 * request runs when it is subscribed, and the caller unwraps the envelope. A ParmsMap travels
 * either as a converted POST body or expanded into query parameters. Ids fill path variables, and
 * one method sends a raw RequestBody unchanged.
 */
package app.redpacket.api;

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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Paged endpoints return ListDto wrappers and the rest return a single bean or a plain List. Long
 * path values are written as decimal text; for example, redPacketId 42 gives
 * .../redPacket-receive-situation/42.
 */
public interface RedPacketApi {

    /**
     * 创建红包  API
     */
    @POST("api/redpacket/redPacket/create")
    Observable<BaseResp<PayBean>> createRedPacket(@Body ParmsMap parmsMap);

    /**
     * 判断是否是新用户
     */
    @GET("api/redpacket/app-query/is-new-user")
    Observable<BaseResp<Object>> isNewUser();

    //首页惊喜红包弹框
    @GET("api/redpacket//popUps/getIndexSurpriseRedpacketPopUp")
    Observable<BaseResp<Boolean>> getIndexSurprisePopUp();

    //余额不足带弹窗
    @GET("api/redpacket/app-query/config/{type}")
    Observable<BaseResp<List<InsufficientBalanceBean>>> getConfigByType(
            @Path("type") String type
    );

    //幸运红包首页数据
    @POST("api/redpacket/app-query/city-lucky-info")
    Observable<BaseResp<LuckyBean>> getCityLuckyInfo();

    //支付方式列表
    @GET("api/redpacket/app-query/pay-way")
    Observable<BaseResp<List<PayWayBean>>> getPayWays();
    /**
     * A GET with no parameters, so every call requests the same URL and returns one
     * RedPacketConfigBean.
     */
    @GET("api/redpacket/redPacket/front")
    Observable<BaseResp<RedPacketConfigBean>> getFrontConfig();
    //用户收红包信息
    @GET("api/redpacket/app-query/receive-user-info/{id}")
    Observable<BaseResp<RedPacketUserBean>> getReceiveUserInfo(@Path("id")long  id);
    //红包领取情况
    @GET("api/redpacket/app-query/redPacket-receive-situation/{redPacketId}")
    Observable<BaseResp<ReceiveUserBean>> getReceiveSituation(
            @Path("redPacketId") long redPacketId
    );

    //幸运红包领奖记录
    @POST("api/redpacket/app-query/city-lucky-record-v2")
    Observable<BaseResp<LuckyDetailBean>> getCityLuckyRecord(@Body ParmsMap parmsMap);

    // 拆幸运红包
    @POST("api/redpacket/redPacket/grabLucky/global")
    Observable<BaseResp<OpenLuckyBean>> grabLucky(@Body RequestBody body);

    //发布记录
    @GET("api/redpacket/app-query/redPacket-record-publish-list")
    Observable<BaseResp<ListDto<HistroyBean>>> getPublishRecordList(
            @QueryMap ParmsMap parmsMap
    );
    //领取记录
    @GET("api/redpacket/app-query/redPacket-record-receive-list")
    Observable<BaseResp<ListDto<HistroyBean>>> getReceiveRecordList(
            @QueryMap ParmsMap parmsMap
    );
    //发布/领取记录详情
    @GET("api/redpacket/app-query/redPacket-receive-detail-list/{redPacketId}")
    Observable<BaseResp<ListDto<RecevieUserBean>>> getReceiveDetailList(
            @Path("redPacketId") long redPacketId,
            @QueryMap ParmsMap parmsMap
            );
    /**
     * The ParmsMap entries become URL query parameters, so their values travel as text in the
     * query string rather than in a body. The paged result arrives in a ListDto of
     * RedPacketHistoryBean.
     */
    @GET("api/redpacket/app-query/import-redPacket-history")
    Observable<BaseResp<ListDto<RedPacketHistoryBean>>> importRedPacketHistory(
            @QueryMap ParmsMap parmsMap
    );

    /**
     * The map is posted as the body, and the response wraps one RedPacketListBean object rather
     * than a List.
     */
    @POST("api/redpacket/app-query/list-red-packet")
    Observable<BaseResp<RedPacketListBean>> listRedPacket(@Body ParmsMap parmsMap);

    /**
     * Posts a ParmsMap body and yields a RedPacketClickBean. grabRedPacket below is a separate
     * request to a different path, with OpenRedPacket as its response type.
     */
    @POST("api/redpacket/redPacket/click")
    Observable<BaseResp<RedPacketClickBean>> clickRedPacket(@Body ParmsMap parmsMap);

    /**
     * 抢红包 API
     */
    @POST("api/redpacket/redPacket/grab")
    Observable<BaseResp<OpenRedPacket>> grabRedPacket(@Body ParmsMap parmsMap);

    /**
     * 抢红包详情 API
     */
    @GET("api/redpacket/app-query/redPacket-grab-detail/{redPacketId}/{type}/{redPacketDetailId}")
    Observable<BaseResp<RedPacketDetailBean>> getGrabDetail(@Path("redPacketId") long redPacketId,
                                                   @Path("type") long type,
                                                   @Path("redPacketDetailId") long redPacketDetailId);

    /**
     * 本地区域红包列表
     */
    @POST("api/redpacket/app-query/list-local-area-red-packet")
    Observable<BaseResp<List<RedPacketDTO>>> listLocalAreaRedPacket(@Body ParmsMap parmsMap);

    /**
     * 城主信息
     */
    @POST("api/redpacket/app-query/chatelain-info")
    Observable<BaseResp<DuckBean>> getChatelainInfo(@Body ParmsMap parmsMap);


    /**
     * 按条件查询红包列表
     */
    @POST("api/redpacket/app-query/list-red-packet-by-condition")
    Observable<BaseResp<List<RedPacketDTO>>> listRedPacketByCondition(@Body ParmsMap parmsMap);

    /**
     * 获取收红包钱包金额
     */
    @POST("api/redpacket/redPacket/getReceivePayAmount")
    Observable<BaseResp<PayAccountBean>> getReceivePayAmount(@Body ParmsMap parmsMap);
}
