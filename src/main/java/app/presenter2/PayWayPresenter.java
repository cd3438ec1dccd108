/*
 * Fetches the available payment methods on each loadPayWays call and passes the response data
 * straight to the view.
 */
package app.presenter2;

import com.fenvetro.user.bean.PayWayBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api2.AppApi;
import app.common2.ErrorHandler;
import app.promote.PayWayView;
import app.framework.mvp.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class PayWayPresenter extends BasePresenter<PayWayView> {
    private AppApi payService = app.api2.ApiFactory.create();

    public void loadPayWays() {
        // There is no emptiness check, so showPayWay also receives empty or null data.
        payService.getPayWays().subscribe(new ErrorHandler<BaseResp<PayWayBean>>(getView()) {
            @Override
            public void onNext(@NotNull BaseResp<PayWayBean> resp) {
                getView().showPayWay(resp.getData());
            }
        });
    }
}
