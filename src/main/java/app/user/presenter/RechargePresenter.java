/*
 * Loads the purchasable activity items for a RechargeActivityView through one UserApi from
 * ApiFactory and passes the item list to showActivityItems. No loading state is shown before the
 * request, and failures go to the view through ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.RechargeBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.RechargeActivityView;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class RechargePresenter extends BasePresenter<RechargeActivityView> {
    private UserApi api;

    public RechargePresenter() {
        this.api = ApiFactory.create();
    }

    public void loadActivityItems() {
        api.getBuyActivityItem()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<RechargeBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RechargeBean> resp) {
                        // Returns without updating the view when ObjectUtils.isEmpty holds for the
                        // item list.
                        if (ObjectUtils.isEmpty(resp.getData().getUserActivityBuyItemVoList()))
                            return;
                        // Only the item list is passed on; the rest of the RechargeBean is not
                        // used here.
                        RechargePresenter.this.getView().showActivityItems(resp.getData().getUserActivityBuyItemVoList());
                    }
                });
    }
}
