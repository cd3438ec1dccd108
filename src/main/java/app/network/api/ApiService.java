package app.network.api;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.List;

import r.x.b;
import r.x.f_2;
import r.x.o_2;
import r.x.s;

/**
 * Endpoint declarations; every call wraps its payload in BaseResp, so callers unwrap the result
 * themselves.
 */
public interface ApiService {

    /**
     * The "{id}" placeholder and the "id" name on the parameter must stay identical.
     */
    @b("api/service/news/{id}")
    z<BaseResp<Boolean>> getNewsById(@s("id") String id);


    @f_2("api/user/get")
    z<BaseResp<UserBean>> getUser();


    //关注
    @o_2("api/user/relation/follow")
    z<BaseResp<String>> followUser(@r.x.a ParmsMap params);


    @f_2("api/user/getQiNiuToken")
    z<BaseResp<String>> getQiNiuToken();


    /**
     * 获取userLevelInfo
     */
    @o_2("api/service/user-level-info-list/{userCode}")
    z<BaseResp<LevelBannerBean>> getUserLevelInfo(@s("userCode") String userCode);


    /**
     * 获取验证码
     */
    @o_2("api/message/sms/sendV2")
    z<BaseResp<String>> sendSms(@r.x.a ParmsMap params);


    //登录・注册
    @o_2("api/message/sms/loginOrRegisterV2")
    z<BaseResp<String>> loginOrRegister(@r.x.a ParmsMap params);


    /**
     * Unlike getUserLevelInfo, the user code goes in the params map, not in the path.
     */
    @o_2("api/user/getUserByUserCode")
    z<BaseResp<OtherUserBean>> getUserByUserCode(@r.x.a ParmsMap params);

    /**
     * 验证密码
     */
    @o_2("api/user/pwdConfirm")
    z<BaseResp<String>> confirmPassword(@r.x.a ParmsMap params);

    /**
     * 推荐好友
     */
    @o_2("api/user/relation/getRecoFriends")
    z<BaseResp<List<RecommendedFriendBean>>> getRecommendedFriends(@r.x.a ParmsMap params);

}
