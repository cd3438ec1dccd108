/*
 * Presenter for the visitors list and follow toggling. loadVisitors requests a page of visitors
 * and passes the payload to showVisitor. follow sends a request and passes the reply together with
 * the flag to showToggle. Each request uses one of two UserApi instances, bindToLifecycle and
 * ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.VisitorBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.VisitorListView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import io.reactivex.annotations.NonNull;

public class VisitorPresenter extends BasePresenter<VisitorListView>
{
    private UserApi userService = ApiFactory.create();
    private UserApi accountService = ApiServiceFactory.create();

    public void follow(String userCode, boolean follow) {
        // The flag is not sent; it is handed back to the view with the reply text, and no
        // FollowEvent is posted here.
        accountService.getQrCode(userCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> data) {
                VisitorPresenter.this.getView().showToggle(data.getData(), follow);
            }
        });
    }

    public void loadVisitors(int pageNum, String keyword) {
        // Page size is fixed at 20. Unlike the other lists, the payload is a single VisitorBean,
        // not a list.
        userService.getVisitors(pageNum, 20, keyword).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<VisitorBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<VisitorBean> data) {
                VisitorPresenter.this.getView().showVisitor(data.getData());
            }
        });
    }
}
