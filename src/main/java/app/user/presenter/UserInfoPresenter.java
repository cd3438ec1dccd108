package app.user.presenter;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.account.view.UserInfoView;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

/**
 * Loads the user profile through the UserApi from ApiServiceFactory.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    private UserApi api;

    public UserInfoPresenter() {
        this.api = ApiServiceFactory.create();
    }

    public void loadUserInfo() {
        api.getUserInfo()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> resp) {
                        // When ObjectUtils.isEmpty holds for the payload, the view is not
                        // updated and keeps whatever it last showed.
                        if (ObjectUtils.isEmpty(resp.getData())) return;
                        UserInfoPresenter.this.getView().showUserInfo(resp.getData());
                    }
                });
    }
}
