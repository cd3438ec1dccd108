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

import i.b.z;

import java.util.List;

import r.x.b;
import r.x.f_2;
import r.x.h_2;
import r.x.o_2;
import r.x.p_2;
import r.x.s;
import r.x.u;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL configured in
 * RetrofitClient.
 */
public interface VideoService {

    //取得数据
    @f_2("api/setting/config/publish_pond_config/publish_pond_expouse_comment")
    z<BaseResp<VideoExposurePriceBean>> getExposurePrice();

    @f_2("api/setting/config/publish_pond_config/exposure_item")
    z<BaseResp<VideoExposureNumBean>> getExposureNum();

    @o_2("api/user/relation/follow")
    z<BaseResp<String>> followUser(@r.x.a ParmsMap post);

    @o_2("api/service/social-praise/save")
    z<BaseResp<String>> savePraise(@r.x.a ParmsMap post);



    @f_2("api/service/userTask/getTodayProgress")
    z<BaseResp<TodayWorkProgressBean>> getTodayProgress();

    /**
     * This request is declared with method DELETE and a body, because the praise to remove is
     * identified by the posted map.
     */
    @h_2(method = "DELETE",path = "api/service/social-praise/deleted",hasBody = true)
    z<BaseResp<String>> deletePraise(@r.x.a ParmsMap post);

    /**
     * The name given on the parameter must match the brace name in the path exactly, including
     * case ("videoID" here, "videoId" below). A mismatch makes the request fail to build.
     */
    @f_2("api/service/biz-pond/query-by-id/{videoID}")
    z<BaseResp<VideoBean>> getVideoById(@s("videoID")String videoID);

    @o_2("api/service/biz-pond/v2/publish")
    z<BaseResp<ReleaseVideoResult>> publishVideo(@r.x.a ParmsMap post);

    /**
     * The map's entries become request parameters, not a body.
     */
    @f_2("api/service/biz-pond/config/publish/coin")
    z<BaseResp<List<VideoCoinConfigBean>>> getPondCoinConfig(@u ParmsMap params);

    @p_2("api/service/biz-pond/update-show-num/{videoId}")
    z<BaseResp<Boolean>> updateShowNum(@s("videoId")String video);

    @f_2("api/service/userTask/settle")
    z<BaseResp<String>> settleTask();


    /**
     * Deletes the video with the id placed in the path; the result is a Boolean.
     */
    @b("api/service/biz-pond/{videoID}")
    z<BaseResp<Boolean>> deleteVideo(@s("videoID")String id);

    @p_2("api/service/biz-pond/addShareNum/{id}")
    z<BaseResp<String>> addShareNum(@s("id")String id);

    //结算活动
    @f_2("api/service/userActivity/settle")
    z<BaseResp<String>> settleActivity();

    //获取详情
    @f_2("api/service/news/get-video-dynamic-detail/{id}")
    z<BaseResp<VideoBean>> getVideoDynamicDetail(@s("id") String id);



    /**
     * /api/service/biz-pond/recommend
     * 拉取推荐视频列表
     */
    @f_2("api/service/biz-pond/recommend")
    z<BaseResp<ListDto<VideoBean>>> getRecommendVideos(@u ParmsMap post);
/**
 * /api/service/biz-pond/love-list/{uesrCode}
 */

    @f_2("api/service/biz-pond/love-list/{uesrCode}")
    z<BaseResp<ListDto<VideoBean>>> getLikedVideos(@s("uesrCode") String uesrCode, @u ParmsMap post);


    /**
     * /api/service/biz-pond/follow/list
     * 拉取关注列表
     */
    @f_2("api/service/biz-pond/follow/list")
    z<BaseResp<List<VideoBean>>> getFollowList(@u ParmsMap post);

    /**
     * /api/service/biz-pond/my-list/{uesrCode}
     */
    @f_2("api/service/biz-pond/my-list/{uesrCode}")
    z<BaseResp<ListDto<VideoBean>>> getMyVideos(@s("uesrCode")String uesrCode, @u ParmsMap post);

    /**
     * Longitude and latitude come in the map from getChatelainInfo.
     */
    @f_2("api/chatelain/info")
    z<BaseResp<ChatelainBean>> getChatelainInfo(@u ParmsMap post);


}
