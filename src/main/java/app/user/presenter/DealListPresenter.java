/*
 * Requests one page of wallet records of a given type, with a fixed page size of 20, and passes
 * the list to the view or tells it to show its empty state.
 */
package app.user.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.user.bean.DealBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.DealListView;
import io.reactivex.annotations.NonNull;

public class DealListPresenter extends BasePresenter<DealListView> {

    private UserApi api = ApiFactory.create();

    public void loadDeals(int pageNum,String recordsType) {
        ParmsMap parmsMap = new ParmsMap();
        // pageNum is sent as given; the caller keeps track of paging, for example 1 for the first
        // page and 2 for the next.
        parmsMap.put("pageNum",pageNum);
        parmsMap.put("pageSize",20);
        parmsMap.put("recordsType",recordsType);
        api.getWalletRecords(parmsMap)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<ListDto<DealBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<DealBean>> listBaseResp) {
                        // Only a null list counts as empty here; an empty non-null list still goes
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
