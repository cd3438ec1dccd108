package app.user.presenter;

import com.fenvetro.user.bean.VisitorBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.VisitorListView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.user.api.UserApi;

import i.b.r0.e_2;

public class VisitorPresenter extends BasePresenter<VisitorListView>
{
    private UserService userService = ApiFactory.create();
    private UserApi accountService = ApiServiceFactory.create();

    /**
     * Unlike the other follow methods, this posts no FollowEvent. The reply and the requested
     * state go to showToggle instead.
     */
    public void follow(String userCode, boolean follow) {
        accountService.getQrCode(userCode).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@e_2 BaseResp<String> data) {
                VisitorPresenter.this.getView().showToggle(data.getData(), follow);
            }
        });
    }

    /**
     * Page size is fixed at 20. The response is a single VisitorBean, not a list.
     */
    public void loadVisitors(int pageNum, String keyword) {
        userService.getVisitors(pageNum, 20, keyword).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<VisitorBean>>(getView()) {
            @Override
            public void onNext(@e_2 BaseResp<VisitorBean> data) {
                VisitorPresenter.this.getView().showVisitor(data.getData());
            }
        });
    }
}
