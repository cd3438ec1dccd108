package app.chat.api2;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.fenvetro.chat.bean.FriendBean;
import com.fenvetro.chat.bean.MomentsRecordsBean;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.fenvetro.chat.bean.RecommedVideoBean;
import com.fenvetro.chat.bean.SysMsgBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ChatApiService {
    /**
     * 消息总数
     *
     */
    @GET("api/message/user/userTotalMessageNum")
    z<BaseResp<String>> getTotalMessageNum();

    /**
     * 一键已读
     */
    @POST("api/message/user/readAllMessage")
    z<BaseResp<Boolean>> readAllMessages();
    /**
     * 好友
     */
    @GET("api/user/relation/getMyAllFriends")
    z<BaseResp<List<FriendBean>>> getAllFriends();

    /**
     * 好友申请列表
     *
     */
    @GET("api/user/relation/getFriendApplyList")
    z<BaseResp<List<ApplyFriendBean>>> getFriendApplyList();

    /**
     * 未读数
     *
     */
    @GET("api/message/user/userMessageNum")
    z<BaseResp<UnreadMsgCountBean>> getUnreadMessageCount();

    /**
     * 视频
     *
     */
    @GET("api/service/biz-pond/my-hot-list")
    z<BaseResp<RecommedVideoBean>> getHotVideos(@QueryMap ParmsMap params);

    /**
     * 动态
     *
     */
    @GET("api/service/news/my")
    z<BaseResp<MomentsRecordsBean>> getMyMoments(@QueryMap ParmsMap params);

    /**
     * 消息 - 系统通知
     */
    @POST("api/message/user/userMessageList")
    z<BaseResp<SysMsgBean>> getSystemMessages(@Body ParmsMap params);

    /**
     * 添加好友
     */
    @POST("api/user/relation/addFriend")
    z<BaseResp<Boolean>> addFriend(@Body ParmsMap params);

    /**
     * 消息已读
     */
    @POST("api/message/user/readMessage")
    z<BaseResp<Boolean>> readMessage(@Body ParmsMap params);

    /**
     * 消息 - 顶部消息列表
     */
    @POST("api/message/user/topMessageList")
    z<BaseResp<OtherMsgBean>> getTopMessages(@Body ParmsMap params);

    /**
     * 查找好友
     */
    @GET("api/user/relation/findFriends")
    z<BaseResp<FindFriendsBean>> findFriends(@QueryMap ParmsMap params);

    /**
     * 申请好友
     */
    @POST("api/user/relation/sendFriendApply")
    z<BaseResp<Boolean>> sendFriendApply(@Body ParmsMap params);
    /**
     * 消息 -删除消息
     */
    @POST("api/message/user/deleteMessage")
    z<BaseResp<Boolean>> deleteMessage(@Body ParmsMap params);
}
