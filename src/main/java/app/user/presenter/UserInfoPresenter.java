package app.user.presenter;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.chat.provider.api.UserApi;
import app.common2.ErrorHandler;
import app.account.view.UserInfoView;
import app.framework.mvp.base.BasePresenter;
import g.g.a.c.n0;

import i.b.r0.e_2;

/**
 * Loads the user profile through the provider UserApi, not the user-module UserApi used by most
 * presenters here.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    private UserApi api;

    public UserInfoPresenter() {
        this.api = ApiServiceFactory.create();
    }

    public void loadUserInfo() {
        api.getUserInfo()
                .q0(getTransformer())
                .a(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<UserBean> resp) {
                        // When n0.n holds for the payload, the view is not updated and keeps
                        // whatever it last showed.
                        if (n0.n(resp.getData())) return;
                        UserInfoPresenter.this.getView().showUserInfo(resp.getData());
                    }
                });
    }
}
