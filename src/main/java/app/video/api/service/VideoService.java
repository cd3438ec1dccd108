/*
 * Declares the HTTP endpoints that VideoApiImpl calls, as a Retrofit interface. Each annotation
 * gives the verb and a path relative to the client's base URL. @Path values fill the braces,
 * @QueryMap entries become query parameters, and a @Body map is serialized as the request body.
 * Every method returns an Observable of BaseResp that wraps the type the server sends.
 */
package app.video.api.service;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.video.bean.ChatelainBean;
import com.fenvetro.video.bean.ReleaseVideoResult;
import com.fenvetro.video.bean.TodayWorkProgressBean;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.bean.VideoCoinConfigBean;
import com.fenvetro.video.bean.VideoExposureNumBean;
import com.fenvetro.video.bean.VideoExposurePriceBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface VideoService {

    //取得数据
    @GET("api/setting/config/publish_pond_config/publish_pond_expouse_comment")
    Observable<BaseResp<VideoExposurePriceBean>> getExposurePrice();

    /**
     * A plain GET with no parameters; the reply is read as a VideoExposureNumBean.
     */
    @GET("api/setting/config/publish_pond_config/exposure_item")
    Observable<BaseResp<VideoExposureNumBean>> getExposureNum();

    @POST("api/user/relation/follow")
    Observable<BaseResp<String>> followUser(@retrofit2.http.Body ParmsMap post);

    /**
     * savePraise and deletePraise both take a body carrying sourceId, sourceType and toUserId.
     */
    @POST("api/service/social-praise/save")
    Observable<BaseResp<String>> savePraise(@retrofit2.http.Body ParmsMap post);



    @GET("api/service/userTask/getTodayProgress")
    Observable<BaseResp<TodayWorkProgressBean>> getTodayProgress();

    @HTTP(method = "DELETE",path = "api/service/social-praise/deleted",hasBody = true)
    Observable<BaseResp<String>> deletePraise(@retrofit2.http.Body ParmsMap post);

    @GET("api/service/biz-pond/query-by-id/{videoID}")
    Observable<BaseResp<VideoBean>> getVideoById(@Path("videoID")String videoID);

    @POST("api/service/biz-pond/v2/publish")
    Observable<BaseResp<ReleaseVideoResult>> publishVideo(@retrofit2.http.Body ParmsMap post);

    @GET("api/service/biz-pond/config/publish/coin")
    Observable<BaseResp<List<VideoCoinConfigBean>>> getPondCoinConfig(@QueryMap ParmsMap params);

    @PUT("api/service/biz-pond/update-show-num/{videoId}")
    Observable<BaseResp<Boolean>> updateShowNum(@Path("videoId")String video);

    @GET("api/service/userTask/settle")
    Observable<BaseResp<String>> settleTask();


    /**
     * The video id is placed in the path; the DELETE carries no body.
     */
    @DELETE("api/service/biz-pond/{videoID}")
    Observable<BaseResp<Boolean>> deleteVideo(@Path("videoID")String id);

    @PUT("api/service/biz-pond/addShareNum/{id}")
    Observable<BaseResp<String>> addShareNum(@Path("id")String id);

    //结算活动
    @GET("api/service/userActivity/settle")
    Observable<BaseResp<String>> settleActivity();

    //获取详情
    @GET("api/service/news/get-video-dynamic-detail/{id}")
    Observable<BaseResp<VideoBean>> getVideoDynamicDetail(@Path("id") String id);



    /**
     * /api/service/biz-pond/recommend
     * 拉取推荐视频列表
     */
    @GET("api/service/biz-pond/recommend")
    Observable<BaseResp<ListDto<VideoBean>>> getRecommendVideos(@QueryMap ParmsMap post);
/**
 * /api/service/biz-pond/love-list/{uesrCode}
 */

    @GET("api/service/biz-pond/love-list/{uesrCode}")
    Observable<BaseResp<ListDto<VideoBean>>> getLikedVideos(@Path("uesrCode") String uesrCode, @QueryMap ParmsMap post);


    /**
     * /api/service/biz-pond/follow/list
     * 拉取关注列表
     */
    @GET("api/service/biz-pond/follow/list")
    Observable<BaseResp<List<VideoBean>>> getFollowList(@QueryMap ParmsMap post);

    /**
     * /api/service/biz-pond/my-list/{uesrCode}
     */
    @GET("api/service/biz-pond/my-list/{uesrCode}")
    Observable<BaseResp<ListDto<VideoBean>>> getMyVideos(@Path("uesrCode")String uesrCode, @QueryMap ParmsMap post);

    /**
     * This path has no service prefix, unlike the other endpoints. Longitude and latitude arrive
     * here as query parameters.
     */
    @GET("api/chatelain/info")
    Observable<BaseResp<ChatelainBean>> getChatelainInfo(@QueryMap ParmsMap post);


}
