package app.user.presenter;

import com.fenvetro.user.bean.AlipayAccountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.account.view.AlipayBindView;
import i.b.r0.e_2;

public class AlipayAccountPresenter extends BasePresenter<AlipayBindView> {


    private UserApi api = ApiFactory.create();

    /**
     * No loading indicator is shown. The payload reaches showAlipayBound unchecked, so the view
     * may receive null.
     */
    public void loadAlipayAccount() {
        api.getAlipayAccount()
                .q0(getLifecycleProvider())
                .a(new ErrorHandler<BaseResp<AlipayAccountBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<AlipayAccountBean> alipayAccountBeanBaseResp) {
                        getView().showAlipayBound(alipayAccountBeanBaseResp.getData());
                    }
                });
    }


}
