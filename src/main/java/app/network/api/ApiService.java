/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps to one relative URL and
 * returns an RxJava Observable whose item is the parsed BaseResp wrapper around the payload. No
 * request is sent until something subscribes. POST methods that take a ParmsMap send it as the
 * request body through the Retrofit converter, while the others carry the id or user code in the
 * path or send nothing.
 */
package app.network.api;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;


public interface ApiService {

    /**
     * The id replaces the {id} segment, and Retrofit URL-encodes path values by default, so a
     * slash inside id is escaped rather than adding a segment.
     */
    @DELETE("api/service/news/{id}")
    Observable<BaseResp<Boolean>> getNewsById(@Path("id") String id);


    @GET("api/user/get")
    Observable<BaseResp<UserBean>> getUser();


    //关注
    @POST("api/user/relation/follow")
    Observable<BaseResp<String>> followUser(@Body ParmsMap params);


    @GET("api/user/getQiNiuToken")
    Observable<BaseResp<String>> getQiNiuToken();


    /**
     * 获取userLevelInfo
     */
    @POST("api/service/user-level-info-list/{userCode}")
    Observable<BaseResp<LevelBannerBean>> getUserLevelInfo(@Path("userCode") String userCode);


    /**
     * 获取验证码
     */
    @POST("api/message/sms/sendV2")
    Observable<BaseResp<String>> sendSms(@Body ParmsMap params);


    //登录・注册
    @POST("api/message/sms/loginOrRegisterV2")
    Observable<BaseResp<String>> loginOrRegister(@Body ParmsMap params);


    @POST("api/user/getUserByUserCode")
    Observable<BaseResp<OtherUserBean>> getUserByUserCode(@Body ParmsMap params);

    /**
     * 验证密码
     */
    @POST("api/user/pwdConfirm")
    Observable<BaseResp<String>> confirmPassword(@Body ParmsMap params);

    /**
     * 推荐好友
     */
    @POST("api/user/relation/getRecoFriends")
    Observable<BaseResp<List<RecommendedFriendBean>>> getRecommendedFriends(@Body ParmsMap params);

}
