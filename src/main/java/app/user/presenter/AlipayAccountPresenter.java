/*
 * Fetches the bound Alipay account from the server and hands its data to the view. The request is
 * tied to the view's lifecycle through getLifecycleProvider, and failures go to ErrorHandler
 * instead of onNext.
 */
package app.user.presenter;

import com.fenvetro.user.bean.AlipayAccountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.AlipayBindView;
import io.reactivex.annotations.NonNull;

public class AlipayAccountPresenter extends BasePresenter<AlipayBindView> {


    private UserApi api = ApiFactory.create();

    public void loadAlipayAccount() {
        api.getAlipayAccount()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<AlipayAccountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<AlipayAccountBean> alipayAccountBeanBaseResp) {
                        // getData() is passed on as is, so a reply with no data reaches
                        // showAlipayBound as null.
                        getView().showAlipayBound(alipayAccountBeanBaseResp.getData());
                    }
                });
    }


}
