/*
 * Presenter for the fans list and follow toggling. loadFans pages through fans via one UserApi.
 * follow sends a request via a second UserApi, shows the server's reply and then broadcasts a
 * FollowEvent. Both calls compose bindToLifecycle and report failures through ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.user.bean.FansBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.FansListView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FansPresenter extends BasePresenter<FansListView>
{
    private UserApi userService = ApiFactory.create();
    private UserApi accountService = ApiServiceFactory.create();

    public void loadFans(int pageNum, String keyword) {
        // The page size is fixed at 20, so the caller only moves pageNum and passes keyword
        // through as given.
        userService.getFansPage(pageNum, 20, keyword).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<FansBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<FansBean>> data) {
                FansPresenter.this.getView().showFans(data.getData());
            }
        });
    }

    public void follow(String userCode, boolean follow) {
        // Only userCode goes into the request; the follow flag is used solely in the posted event.
        // The server string goes to showError, and FollowEvent.post runs after it, only on
        // success.
        accountService.getQrCode(userCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> data) {
                FansPresenter.this.getView().showError(data.getData());
                FollowEvent.post(userCode, follow);
            }
        });
    }
}
