package app.user.presenter;

import com.fenvetro.user.bean.VisitorBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.account.view.VisitorView;
import i.b.r0.e_2;

public class VisitorPresenter2 extends BasePresenter<VisitorView> {

    private UserApi api = ApiFactory.create();

    public void loadVisitors(String userCode) {
        // Only page 1, with 20 entries, is ever requested by this presenter.
        api.getVisitors(1,20,userCode)
                .q0(getLifecycleProvider())
                .a(new ErrorHandler<BaseResp<VisitorBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<VisitorBean> visitorBeanBaseResp) {
                        getView().showVisitor(visitorBeanBaseResp.getData());
                    }
                });
    }

}
