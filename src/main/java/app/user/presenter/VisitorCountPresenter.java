/*
 * Requests the visitor list for one user code and passes the response data to the view's
 * showVisitor. The call is composed with the presenter's lifecycle transformer, and failures go to
 * an ErrorHandler built on the same view.
 */
package app.user.presenter;

import com.fenvetro.user.bean.VisitorBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.VisitorView;
import io.reactivex.annotations.NonNull;

public class VisitorCountPresenter extends BasePresenter<VisitorView> {

    private UserApi api = ApiFactory.create();

    public void loadVisitors(String userCode) {
        // Only page 1, with 20 entries, is ever requested by this presenter.
        api.getVisitors(1,20,userCode)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<VisitorBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<VisitorBean> visitorBeanBaseResp) {
                        // getData() is not checked before it reaches the view.
                        getView().showVisitor(visitorBeanBaseResp.getData());
                    }
                });
    }

}
