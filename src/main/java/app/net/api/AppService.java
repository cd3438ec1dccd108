/*
 * Declares HTTP endpoints that a Retrofit instance turns into callable methods, each returning an
 * RxJava Observable, so a call adapter for Observable must be registered when Retrofit is built.
 * With the standard RxJava2 adapter, nothing is sent until the Observable is subscribed, and each
 * subscription sends a new request. Parameters travel in three ways: @QueryMap spreads a ParmsMap
 * into query parameters, @Body places a ParmsMap or RequestBody in the request body, and @Path
 * substitutes a value into the relative URL. Bodies are converted by the converter registered on
 * the same Retrofit instance.
 */
package app.net.api;

import io.reactivex.Observable;
import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.AppExposureConfigBean;
import com.fenvetro.app.bean.AppExposurePriceBean;
import com.fenvetro.app.bean.AppUserBean;
import com.fenvetro.app.bean.ApplypartnerBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.bean.CityLuckBean;
import com.fenvetro.app.bean.CityMessageBean;
import com.fenvetro.app.bean.CityPartnerBean;
import com.fenvetro.app.bean.EditAppResultBean;
import com.fenvetro.app.bean.HasLuckyBean;
import com.fenvetro.app.bean.HotAppListDot;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallMultipleCoinDto;
import com.fenvetro.app.bean.MallPayResult;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.app.bean.PublishAppResultBean;
import com.fenvetro.app.bean.RewardVideoBean;
import com.fenvetro.app.bean.WebPayResult;
import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;


import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint declarations. Paths without a scheme resolve against the base URL the Retrofit
 * instance was built with. getPayRate carries a full URL, so it goes to its own host whatever that
 * base is. Every response except getDistrictConfig is wrapped in BaseResp.
 */
public interface AppService {

    /**
     * Returns the raw ResponseBody with no BaseResp conversion, so the subscriber must read and
     * close the body itself. Every map entry becomes a query parameter, and Retrofit rejects a
     * null map or a null key or value with IllegalArgumentException.
     */
    @GET("v3/config/district")
    Observable<ResponseBody> getDistrictConfig(@QueryMap ParmsMap parmsMap);

    //验证是否成为城市合伙人
    @GET("api/chatelain/city-partner/judge")
    Observable<BaseResp<CityMessageBean>> judgeCityPartner(@QueryMap ParmsMap parmsMap);

    //申请城市合伙人
    @POST("api/chatelain/city-partner")
    Observable<BaseResp<ApplypartnerBean>> applyCityPartner(@Body ParmsMap parmsMap);

    //城市红包：查询该用户是否可参与城市红包
    @POST("api/redpacket/app-query/city-lucky-info-global")
    Observable<BaseResp<HasLuckyBean>> getCityLuckyInfo(@Body RequestBody body);


    /* 删除APP */
    @DELETE("api/user/application/{appid}")
    Observable<BaseResp<String>> deleteApplication(@Path("appid") String appid);

    /* 关注 */
    @POST("api/user/relation/follow")
    Observable<BaseResp<String>> followUser(@Body ParmsMap params);

    /* 收藏 */

    @POST("api/user/application/collection/{appId}")
    Observable<BaseResp<String>> collectApplication(@Path("appId") String appId);

    /* 获取APP详情 */
    @GET("api/user/application/detail/{appid}")
    Observable<BaseResp<ApplicationBean>> getApplicationDetail(@Path("appid") String appId);

    //申请APP
    @POST("api/user/application/v2/apply")
    Observable<BaseResp<PublishAppResultBean>> applyApplication(@Body ParmsMap requestBody);

    /**
     * No body or query is sent; advId alone, URL-encoded into the path, identifies the request. A
     * null advId makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("api/service/advertisement/finish/{advId}")
    Observable<BaseResp<RewardVideoBean>> finishRewardVideo(@Path("advId") String advId);


    /**
     * Unlike the GET methods that take a ParmsMap as a query map, this one has the map serialized
     * into the POST body by the Retrofit instance's converter, so its keys never appear in the
     * URL.
     */
    @POST("api/user/getUserByUserCode")
    Observable<BaseResp<AppUserBean>> getUserByUserCode(@Body ParmsMap loginRequestBody);

    //修改APP
    @POST("api/user/application/edit-application")
    Observable<BaseResp<EditAppResultBean>> editApplication(@Body ParmsMap editApplicationBody);

    /* 通过订单id查询支付结果 */
    @GET("api/service/buy/lkt/result/{bizOrderId}/{paytype}")
    Observable<BaseResp<WebPayResult>> getWebPayResult(@Path("bizOrderId") long bizOrderId, @Path("paytype") int type);

    //抢城市红包
    @POST("api/redpacket/redPacket/grabLucky/global")
    Observable<BaseResp<CityLuckBean>> grabCityLucky(@Body RequestBody body);


    //获取可以充值的金额
    @GET("api/service/inner-mall/coin")
    Observable<BaseResp<List<MallCoinBean>>> getMallCoins();

    //获取APP发布币配置
    @GET("api/user/application/config/publish/coin")
    Observable<BaseResp<List<AppCoinConfigBean>>> getPublishCoinConfig(@QueryMap ParmsMap parms);

    /**
     * categoryID is URL-encoded into the path, so a value containing a slash is sent as %2F rather
     * than adding a path segment; the result is a list wrapped in BaseResp.
     */
    @GET("api/user/second_category/{categoryID}")
    Observable<BaseResp<List<CategoryBean>>> getSecondCategory(@Path("categoryID") String categoryID);

    //城市合伙人支付的方式
    @GET("api/chatelain/city-partner/pay-type")
    Observable<BaseResp<PayWayBean>> getPayTypes();

    /**
     * 商城支付。
     */
    @POST("api/service/inner-mall/pay")
    Observable<BaseResp<MallPayResult>> payMall(@Body ParmsMap body);


    //获取APP快速推广单价
    @GET("api/setting/config/publish_application_config/publish_application_expouse_comment")
    Observable<BaseResp<AppExposurePriceBean>> getExposurePrice();

    /**
     * 根据APPID获取APP详情
     */
    @GET("api/user/application/{appid}")
    Observable<BaseResp<ApplicationBean>> getApplication(@Path("appid") String id);

    /**
     * 记录浏览APP
     */
    @POST("api/user/application/view/history/{appId}")
    Observable<BaseResp<String>> recordAppView(@Path("appId") String appId);

    /**
     * 获取APP分类
     */
    @GET("api/user/category/list")
    Observable<BaseResp<List<CategoryBean>>> getCategoryList();

    /**
     * 获取推荐APP
     */
    @GET("api/user/application/recommend/v2")
    Observable<BaseResp<HotAppListDot>> getRecommendApps(@QueryMap ParmsMap parms);


    /* * 领取红包 */
    @PUT("api/service/userActivity/grab-lucky-redPacket?type=0")
    Observable<BaseResp<LuckyBean>> grabLuckyRedPacket();

    /* * 查询可视范围 */
    @GET("api/chatelain/city-partner/sphere")
    Observable<BaseResp<CityPartnerBean>> getCityPartnerSphere(@QueryMap ParmsMap parms);


    /**
     * 支付比例
     */
    @GET("https://mall-gateway.example/mallapi/orderinfo/payrate")
    Observable<BaseResp<MallMultipleCoinDto>> getPayRate(@QueryMap ParmsMap parmsMap);

    /**
     * Whatever the map holds is sent in the URL query, encoded by Retrofit. An empty map sends the
     * request with no query string, and the answer comes back as a Boolean inside BaseResp.
     */
    @GET("api/user/application/name/check")
    Observable<BaseResp<Boolean>> checkAppName(@QueryMap ParmsMap parmsMap);

    /**
     * 查询app发布曝光广告
     */
    @GET("api/user/application/config/publish/expouse")
    Observable<BaseResp<AppExposureConfigBean>> getPublishExposureConfig(@QueryMap ParmsMap parmsMap);
}
