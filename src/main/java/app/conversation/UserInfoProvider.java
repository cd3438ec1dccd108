/*
 * Supplies user info to RongCloud on demand. getUserInfo returns null at once and, depending on
 * whether the id contains APPLICATION_PREFIX, fetches either the application record or the
 * person's profile. A successful result is pushed into RongIM's user info cache, which the SDK
 * reads afterwards. Empty data leaves the cache unchanged.
 */
package app.conversation;

import android.net.Uri;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.OtherUserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.user.api.ApiServiceFactory;
import app.ui.view.NoOpView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

public class UserInfoProvider implements UserDataProvider.UserInfoProvider {

    private static final String TAG = "MyUserInfoProvider";

    public void loadApplicationUser(String targetId) {
        String id;
        // "application:42" splits into "application" and "42". An id without a colon gives one
        // element, so nothing is fetched.
        String[] split = targetId.split(":");
        if (split != null && split.length >= 2) {
            id = split[1];
            if (ObjectUtils.isEmpty(id)) {
                return;
            }
            ApiFactory.create().getApplicationInfo(id).subscribe(new ErrorHandler<BaseResp<ApplicationBean>>(new NoOpView()) {
                @Override
                public void onNext(@NonNull BaseResp<ApplicationBean> resp) {
                    ApplicationBean applicationBean = resp.getData();
                    if (ObjectUtils.isEmpty(applicationBean)) {
                        return;
                    }
                    // The cache entry keeps the full prefixed targetId and stores the whole
                    // ApplicationBean as JSON in extra, which ConversationBehaviorListener parses
                    // on a tap.
                    UserInfo userInfo = new UserInfo(targetId, applicationBean.getName(), Uri.parse(applicationBean.getLogo()));
                    userInfo.setExtra(GsonUtils.toJson(applicationBean));

                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            });
        }
    }

    public void loadOtherUser(String targetId) {
        ApiServiceFactory.create().fetchUser(targetId).subscribe(new ErrorHandler<BaseResp<OtherUserBean>>(new NoOpView()) {
            @Override
            public void onNext(@NonNull BaseResp<OtherUserBean> resp) {
                OtherUserBean userBean = resp.getData();
                if (ObjectUtils.isEmpty(userBean)) {
                    return;
                }
                // The entry is keyed by the returned user code rather than the requested targetId.
                UserInfo userInfo = new UserInfo(userBean.getUserCode(), userBean.getDisplayName(), Uri.parse(userBean.getAvatar()));

                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        });
    }

    /**
     * 异步加载用户信息并刷新缓存，直接返回 null。
     *
     * @param targetId 用户 Id。
     */
    @Override
    public UserInfo getUserInfo(String targetId) {

        if (targetId.contains(RongInitializer.APPLICATION_PREFIX)) {
            loadApplicationUser(targetId);
        } else {
            loadOtherUser(targetId);
        }

        // Null means nothing is available yet; the asynchronous cache refresh above supplies the
        // data once a request succeeds.
        return null;
    }
}
