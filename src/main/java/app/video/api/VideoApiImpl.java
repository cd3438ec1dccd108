/*
 * Implements VideoApi by turning each call into a request on a VideoService proxy obtained from
 * RetrofitClient. Every method follows the same path: create the service, pass arguments as URL
 * path values or pack them into a new ParmsMap, call the matching VideoService method, run the
 * result through flatMap with a new BaseRespMapper, and return what RxUtils.wrap gives back. No
 * state is kept between calls, so each method builds its own service and argument map.
 */
package app.video.api;

import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import app.video.api.service.VideoService;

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

public class VideoApiImpl implements VideoApi {

    @Override
    public Observable<BaseResp<VideoExposurePriceBean>> getExposurePrice() {
        // The service proxy is created inside each method rather than held in a field, so every
        // call asks RetrofitClient for it again.
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // BaseRespMapper is applied before RxUtils.wrap. The same two steps close every method
        // below, so a change to response handling affects all of them through these helpers.
        Observable<BaseResp<VideoExposurePriceBean>> observable = videoService.getExposurePrice().flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<VideoExposureNumBean>> getExposureNum() {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        Observable<BaseResp<VideoExposureNumBean>> observable = videoService.getExposureNum().flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<String>> followUser(String userCode) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap map = new ParmsMap();
        // The map becomes the POST body of the follow request, with userCode as its only key.
        map.put("userCode", userCode);
        Observable<BaseResp<String>> observable = videoService.followUser(map).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<List<VideoCoinConfigBean>>> getPondCoinConfig(int pondType) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap map = new ParmsMap();
        // The interface calls this argument goodsId, but here it goes out as the pondType query
        // parameter. For example, pondType 2 is sent as pondType=2.
        map.put("pondType", pondType);
        Observable<BaseResp<List<VideoCoinConfigBean>>> observable = videoService.getPondCoinConfig(map).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<TodayWorkProgressBean>> getTodayProgress() {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        Observable<BaseResp<TodayWorkProgressBean>> observable = videoService.getTodayProgress().flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<VideoBean>> getVideoById(String videoID) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // videoID fills the path segment of the URL instead of a query map. Retrofit rejects a
        // null path value with an IllegalArgumentException.
        Observable<BaseResp<VideoBean>> observable = videoService.getVideoById(videoID).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<ReleaseVideoResult>> publishVideo(ParmsMap parmsMap) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // The caller's ParmsMap is sent as the POST body exactly as given; this method adds no
        // keys of its own.
        Observable<BaseResp<ReleaseVideoResult>> observable = videoService.publishVideo(parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<Boolean>> updateShowNum(String videoID) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // The id is sent only in the PUT path; the request has no body.
        Observable<BaseResp<Boolean>> observable = videoService.updateShowNum(videoID).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<String>> settleTask() {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // Takes no arguments; the server alone decides which task is settled.
        Observable<BaseResp<String>> observable = videoService.settleTask().flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<Boolean>> deleteVideo(String videoID) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // The id goes into the path of a DELETE request that has no body.
        Observable<BaseResp<Boolean>> observable = videoService.deleteVideo(videoID).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<String>> addShareNum(String id) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // PUT with the id in the path and no body; the reply is a String.
        Observable<BaseResp<String>> observable = videoService.addShareNum(id).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<String>> settleActivity() {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // Like settleTask, this sends a GET with no parameters, to a different settle path.
        Observable<BaseResp<String>> observable = videoService.settleActivity().flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<VideoBean>> getVideoDynamicDetail(String videoID) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        // Fetches the detail from the news path rather than from the biz-pond path used by
        // getVideoById, and returns the same VideoBean type.
        Observable<BaseResp<VideoBean>> observable = videoService.getVideoDynamicDetail(videoID).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<ListDto<VideoBean>>> getMyVideos(String userCode,int limit,int pageNo) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        // userCode goes in the URL path, while paging goes in the query. For example, limit 20 and
        // pageNo 1 are sent as limit=20 and pageNo=1.
        parmsMap.put("limit", limit);
        parmsMap.put("pageNo", pageNo);
        Observable<BaseResp<ListDto<VideoBean>>> observable = videoService.getMyVideos(userCode, parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<ChatelainBean>> getChatelainInfo(double longitude, double latitude) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        // Both doubles become query parameters. For example, 120.5 and 30.25 are sent as
        // longitude=120.5 and latitude=30.25.
        parmsMap.put("longitude", longitude);
        parmsMap.put("latitude", latitude);
        Observable<BaseResp<ChatelainBean>> observable = videoService.getChatelainInfo(parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<List<VideoBean>>> getFollowList(int limit,int pageNo) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        // This endpoint uses different paging keys from getMyVideos. limit 10 and pageNo 3 go out
        // as pageSize=10 and pageNum=3, and the result is a plain List, not a ListDto.
        parmsMap.put("pageSize", limit);
        parmsMap.put("pageNum", pageNo);
        Observable<BaseResp<List<VideoBean>>> observable = videoService.getFollowList(parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<String>> savePraise(String sourceId, int videoCf, String userId) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("sourceId", sourceId);
        // The videoCf argument is sent under the key sourceType, and the third argument is sent as
        // toUserId.
        parmsMap.put("sourceType", videoCf);
        parmsMap.put("toUserId", userId);
        Observable<BaseResp<String>> observable = videoService.savePraise(parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<String>> deletePraise(String sourceId, int videoCf, String userId) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        // Builds the same three-key body as savePraise. It is sent with a DELETE request through
        // VideoService.
        parmsMap.put("sourceId", sourceId);
        parmsMap.put("sourceType", videoCf);
        parmsMap.put("toUserId", userId);
        Observable<BaseResp<String>> observable = videoService.deletePraise(parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<ListDto<VideoBean>>> getVideosByAdcode(String adcode) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        // adcode is the only query parameter sent to the recommend endpoint; no paging keys are
        // added.
        parmsMap.put("adcode", adcode);
        Observable<BaseResp<ListDto<VideoBean>>> observable = videoService.getRecommendVideos(parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }

    @Override
    public Observable<BaseResp<ListDto<VideoBean>>> getLikedVideos(String touserId, int limit, int pageNo) {
        VideoService videoService = RetrofitClient.getInstance().create(VideoService.class);
        ParmsMap parmsMap = new ParmsMap();
        // touserId fills the path, and limit and pageNo become query parameters with the same keys
        // that getMyVideos uses.
        parmsMap.put("limit", limit);
        parmsMap.put("pageNo", pageNo);
        Observable<BaseResp<ListDto<VideoBean>>> observable = videoService.getLikedVideos(touserId, parmsMap).flatMap(new BaseRespMapper<>());
        return RxUtils.wrap(observable);
    }
}
