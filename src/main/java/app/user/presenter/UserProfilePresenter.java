/*
 * Feeds a HomeCountUserView with the current user's profile, the home counts for a given user id,
 * and a remark reply. The profile comes from loginApi, built by ApiServiceFactory, and is also
 * pushed into the RongIM user cache. Counts and the remark use userApi, built by ApiFactory. No
 * method here shows a loading state first.
 */
package app.user.presenter;

import android.net.Uri;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.HomeCountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.HomeCountUserView;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * loginApi and userApi are both the UserApi.
 */
public class UserProfilePresenter extends BasePresenter<HomeCountUserView> {
    private UserApi userApi;
    private UserApi loginApi;

    public UserProfilePresenter() {
        loginApi = ApiServiceFactory.create();
        userApi = ApiFactory.create();
    }

    public void loadHomeCount(String userId) {
        userApi.getHomeCount(userId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<HomeCountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<HomeCountBean> resp) {
                        UserProfilePresenter.this.getView().showHomeCount(resp.getData());
                    }
                });
    }

    /**
     * Sends updateRemark for userId and shows the returned text through showError, the same as
     * FollowPresenter.updateRemark.
     */
    public void loadRemark(String userId) {
        userApi.updateRemark(userId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        UserProfilePresenter.this.getView().showError(resp.getData());
                    }
                });
    }

    public void loadUserInfo() {
        loginApi.getUserInfo()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> resp) {
                        // The view is updated first. The cache refresh below is wrapped, so any
                        // exception there, such as one from a null payload, is printed and
                        // swallowed.
                        UserProfilePresenter.this.getView().showUserInfo(resp.getData());
                        try {
                            UserBean data = resp.getData();
                            // Unlike FollowPresenter, the cache key comes from the reply's own
                            // userCode.
                            UserInfo userInfo = new UserInfo(data.getUserCode(), data.getDisplayName(), Uri.parse(data.getAvatar()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
