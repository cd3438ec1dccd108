/*
 * Backs a UserHomeView for another user's page. It loads that user's profile and home counts and
 * sends follow, remark and blacklist requests. Profile loads also push the name and avatar into
 * the RongIM user cache. Two UserApi instances are kept, api from ApiFactory and userApi from
 * ApiServiceFactory, and every call goes through getTransformer with ErrorHandler reporting
 * failures.
 */
package app.user.presenter;

import android.net.Uri;

import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.user.bean.HomeCountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import com.fenvetro.common.utils.AppRouter;
import app.video.AppContext;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.UserHomeView;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class FollowPresenter extends BasePresenter<UserHomeView> {
    private UserApi api;
    private UserApi userApi;

    public FollowPresenter() {
        this.api = ApiFactory.create();
        this.userApi = ApiServiceFactory.create();
    }

    /**
     * The request sent is getQrCode(userId); the follow flag is not part of it and is used only
     * after success. On success, in order, the profile is reloaded, a FollowEvent carries userId
     * and the flag, and AppRouter.routeUser is called with "2" and the flag.
     */
    public void setFollow(String userId, boolean follow) {
        userApi.getQrCode(userId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        loadOtherUser(userId);
                        FollowEvent.post(userId, follow);
                        AppRouter.routeUser(AppContext.getInstance().getApplication(), userId, "2", follow);
                    }
                });
    }

    public void loadHomeCount(String userId) {
        api.getHomeCount(userId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<HomeCountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<HomeCountBean> resp) {
                        FollowPresenter.this.getView().showHomeCount(resp.getData());
                    }
                });
    }

    public void loadOtherUser(String userCode) {
        userApi.getOtherUserInfo(userCode)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<OtherUserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<OtherUserBean> resp) {
                        // The view is updated before the cache refresh, so a failure in the try
                        // block still leaves the profile shown.
                        FollowPresenter.this.getView().showOtherUser(resp.getData());
                        // Any exception here, such as one from a null payload, is printed and
                        // swallowed.
                        try {
                            OtherUserBean data = resp.getData();
                            // The cache entry is keyed by the userCode argument, not by an id from
                            // the reply.
                            UserInfo userInfo = new UserInfo(userCode, data.getDisplayName(), Uri.parse(data.getAvatar()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void updateRemark(String userId) {
        api.updateRemark(userId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        // The returned text is shown through showError even on success.
                        FollowPresenter.this.getView().showError(resp.getData());
                    }
                });
    }

    public void setBlacklist(String userId) {
        api.setBlacklist(userId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    // Success needs no view change; only failures reach the view, through
                    // ErrorHandler.
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                    }
                });
    }
}
