package app.user.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.user.bean.DealBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.account.view.DealListView;
import i.b.r0.e_2;

public class DealListPresenter extends BasePresenter<DealListView> {

    private UserApi api = ApiFactory.create();

    /**
     * pageNum is passed through unchanged, and the page size is fixed at 20.
     */
    public void loadDeals(int pageNum,String recordsType) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum",pageNum);
        parmsMap.put("pageSize",20);
        parmsMap.put("recordsType",recordsType);
        api.getWalletRecords(parmsMap)
                .q0(getLifecycleProvider())
                .a(new ErrorHandler<BaseResp<ListDto<DealBean>>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<ListDto<DealBean>> listBaseResp) {
                        // A null list shows the empty state. An empty but non-null list still goes
                        // to onSuccess.
                        if (listBaseResp.getData().getList() != null) {
                            getView().onSuccess(listBaseResp.getData().getList());
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }


}
