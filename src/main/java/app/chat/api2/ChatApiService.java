/*
 * Declares the Retrofit HTTP endpoints the chat module calls for message counts and lists, friend
 * relations, the invite code, hot videos and the user's own moments. Each returns an RxJava
 * Observable of a BaseResp envelope, typed per call. Calls with no parameter send only the path.
 * GET calls that take a ParmsMap put its entries on the query string through @QueryMap. POST calls
 * that take one send it as the request body through @Body. Implementations come from a Retrofit
 * instance, and the relative paths resolve against its base URL.
 */
package app.chat.api2;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.fenvetro.user.bean.FriendBean;
import com.fenvetro.chat.bean.MomentsRecordsBean;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.fenvetro.chat.bean.RecommedVideoBean;
import com.fenvetro.chat.bean.SysMsgBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from the annotations alone. The HTTP verb, the
 * path and the parameter annotation decide what goes on the wire, so renaming a method changes
 * nothing there. Because no path starts with a slash, each one is resolved relative to the base
 * URL's path instead of replacing it. readAllMessages is a POST with no body parameter.
 */
public interface ChatApiService {
    /**
     * 消息总数
     *
     */
    @GET("api/message/user/userTotalMessageNum")
    Observable<BaseResp<String>> getTotalMessageNum();

    /**
     * 一键已读
     */
    @POST("api/message/user/readAllMessage")
    Observable<BaseResp<Boolean>> readAllMessages();
    /**
     * 好友
     */
    @GET("api/user/relation/getMyAllFriends")
    Observable<BaseResp<List<FriendBean>>> getAllFriends();

    /**
     * 好友申请列表
     *
     */
    @GET("api/user/relation/getFriendApplyList")
    Observable<BaseResp<List<ApplyFriendBean>>> getFriendApplyList();

    /**
     * 未读数
     *
     */
    @GET("api/message/user/userMessageNum")
    Observable<BaseResp<UnreadMsgCountBean>> getUnreadMessageCount();

    /**
     * 视频
     *
     */
    @GET("api/service/biz-pond/my-hot-list")
    Observable<BaseResp<RecommedVideoBean>> getHotVideos(@QueryMap ParmsMap params);

    /**
     * 动态
     *
     */
    @GET("api/service/news/my")
    Observable<BaseResp<MomentsRecordsBean>> getMyMoments(@QueryMap ParmsMap params);

    /**
     * 消息 - 系统通知
     */
    @POST("api/message/user/userMessageList")
    Observable<BaseResp<SysMsgBean>> getSystemMessages(@Body ParmsMap params);

    /**
     * 添加好友
     */
    @POST("api/user/relation/addFriend")
    Observable<BaseResp<Boolean>> addFriend(@Body ParmsMap params);

    /**
     * 消息已读
     */
    @POST("api/message/user/readMessage")
    Observable<BaseResp<Boolean>> readMessage(@Body ParmsMap params);

    /**
     * 消息 - 顶部消息列表
     */
    @POST("api/message/user/topMessageList")
    Observable<BaseResp<OtherMsgBean>> getTopMessages(@Body ParmsMap params);

    /**
     * 查找好友
     */
    @GET("api/user/relation/findFriends")
    Observable<BaseResp<FindFriendsBean>> findFriends(@QueryMap ParmsMap params);

    /**
     * 申请好友
     */
    @POST("api/user/relation/sendFriendApply")
    Observable<BaseResp<Boolean>> sendFriendApply(@Body ParmsMap params);
    /**
     * 消息 -删除消息
     */
    @POST("api/message/user/deleteMessage")
    Observable<BaseResp<Boolean>> deleteMessage(@Body ParmsMap params);

    /**
     * 邀请码
     */
    @GET("api/user/getInviteCode")
    Observable<BaseResp<String>> fetchInviteCode();

    /**
     * 消息通知开关 (no endpoint in the tree; path inferred from the message module's naming)
     */
    @GET("api/message/user/getSwitch")
    Observable<BaseResp<Boolean>> fetchSwitchState();

    /**
     * 拉黑用户
     */
    @POST("api/user/relation/blacklist")
    Observable<BaseResp<Boolean>> blockUser(@Body ParmsMap params);

    /**
     * 删除好友 (no endpoint in the tree; path inferred from the relation module's naming)
     */
    @POST("api/user/relation/deleteFriend")
    Observable<BaseResp<Boolean>> removeFriend(@Body ParmsMap params);
}
