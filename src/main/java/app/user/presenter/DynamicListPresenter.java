/*
 * Pages through a user's dynamics, twenty at a time, for the user id the view reports.
 * refreshDynamics restarts at page 1 and loadMoreDynamics asks for the current page, and both
 * share the page counter, which each non-empty reply advances by one. An empty or missing record
 * list leaves the counter and the view untouched, so the next load asks for the same page again.
 */
package app.user.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.user.bean.DynamicItemBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.DynamicListView;
import io.reactivex.annotations.NonNull;

public class DynamicListPresenter extends BasePresenter<DynamicListView> {

    private UserApi api = ApiFactory.create();

    // Next page to request; advanced after each non-empty result
    private int page = 0;

    public static final int PAGE_SIZE = 20;

    public void refreshDynamics() {
        // Reset before the request so the first reply lands on page 1 and advances the counter to
        // 2, ready for loadMoreDynamics.
        page = 1;

        api.getDynamicList(page, PAGE_SIZE, getView().getUserId())
            .compose(getLifecycleProvider())
            .subscribe(new ErrorHandler<BaseResp<ListDto<DynamicItemBean>>>(getView()) {

                @Override
                public void onNext(@NonNull BaseResp<ListDto<DynamicItemBean>> listDtoBaseResp) {

                    if (com.blankj.utilcode.util.ObjectUtils.isEmpty(listDtoBaseResp.getData().getRecords())) {
                        return;
                    }
                    page++;
                    getView().appendDynamicList(listDtoBaseResp.getData().getRecords());
                }

            });

    }
    
    public void loadMoreDynamics() {
        // Uses page without setting it, so refreshDynamics should run first; while page is still 0
        // the request asks for page 0.
        api.getDynamicList(page, PAGE_SIZE, getView().getUserId())
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<ListDto<DynamicItemBean>>>(getView()) {

                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<DynamicItemBean>> listDtoBaseResp) {

                        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(listDtoBaseResp.getData().getRecords())) {
                            return;
                        }
                        page++;
                        getView().showDynamicList(listDtoBaseResp.getData().getRecords());
                    }

                });

    }

}
