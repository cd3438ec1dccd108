package app.video.api;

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

/**
 * 说明:  视频api
 */
public interface VideoApi {
    /**
     * 获取曝光价格
     */
    Observable<BaseResp<VideoExposurePriceBean>> getExposurePrice();

    /**
     * 获取曝光次数
     */
    Observable<BaseResp<VideoExposureNumBean>> getExposureNum();

    /**
     * 关注用户
     */
    Observable<BaseResp<String>> followUser(String userCode);

    /**
     * 视频池发表视频配置接口
     */
    Observable<BaseResp<List<VideoCoinConfigBean>>> getPondCoinConfig(int goodsId);

    /**
     * 今日任务进度
     */
    Observable<BaseResp<TodayWorkProgressBean>> getTodayProgress();

    /**
     * 根据id获取视频对象
     */
    Observable<BaseResp<VideoBean>> getVideoById(String videoID);

    /**
     * 发布视频
     */
    Observable<BaseResp<ReleaseVideoResult>> publishVideo(ParmsMap parmsMap);

    /**
     * 更新展示次数
     */
    Observable<BaseResp<Boolean>> updateShowNum(String videoID);

    /**
     * 任务结算
     */
    Observable<BaseResp<String>> settleTask();

    /**
     * 删除视频
     */
    Observable<BaseResp<Boolean>> deleteVideo(String videoID);

    /**
     * 增加分享次数
     */
    Observable<BaseResp<String>> addShareNum(String id);

    /**
     * 活动结算
     */
    Observable<BaseResp<String>> settleActivity();

    /**
     * 获取详情
     */
    Observable<BaseResp<VideoBean>> getVideoDynamicDetail(String videoID);

    /**
     * 获取我的视频
     */
    Observable<BaseResp<ListDto<VideoBean>>> getMyVideos(String userCode,int limit,int pageNo);

    /**
     * 获取城主信息
     */
    Observable<BaseResp<ChatelainBean>> getChatelainInfo(double longitude,double latitude);

    /**
     * 获取关注列表
     */
    Observable<BaseResp<List<VideoBean>>> getFollowList(int limit,int pageNo);

    /**
     * 点赞
     */
    Observable<BaseResp<String>> savePraise(String sourceId, int videoCf, String touserId);

    /**
     * 取消点赞
     */
    Observable<BaseResp<String>> deletePraise(String sourceId, int videoCf, String userId);

    /**
     * 获取同城视频
     */
    Observable<BaseResp<ListDto<VideoBean>>> getVideosByAdcode(String adcode);

    /**
     * 获取点赞的视频列表
     */
    Observable<BaseResp<ListDto<VideoBean>>> getLikedVideos(String touserId, int limit, int pageNo);
}
