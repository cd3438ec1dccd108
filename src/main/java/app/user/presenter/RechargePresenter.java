package app.user.presenter;

import com.fenvetro.user.bean.RechargeBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.chat.user.api.UserApi;
import app.account.view.RechargeActivityView;
import app.framework.mvp.base.BasePresenter;
import g.g.a.c.n0;

import i.b.r0.e_2;

/**
 * Loads the recharge activity items and shows only the item list, not the rest of the
 * RechargeBean.
 */
public class RechargePresenter extends BasePresenter<RechargeActivityView> {
    private UserApi api;

    public RechargePresenter() {
        this.api = ApiFactory.create();
    }

    public void loadActivityItems() {
        api.getBuyActivityItem()
                .q0(getTransformer())
                .a(new ErrorHandler<BaseResp<RechargeBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<RechargeBean> resp) {
                        // Returns without updating the view when n0.o holds for the item list.
                        if (n0.o(resp.getData().getUserActivityBuyItemVoList()))
                            return;
                        RechargePresenter.this.getView().showActivityItems(resp.getData().getUserActivityBuyItemVoList());
                    }
                });
    }
}
