package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicCategoryBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.mvp.presenter.BasePresenter;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.DynamicCategoryView;
import app.common2.ErrorHandler;
import g.g.a.c.n0;

import i.b.r0.e_2;

import java.util.List;

/**
 * Loads the whole category list in one call, with no paging.
 */
public class DynamicCategoryPresenter extends BasePresenter<DynamicCategoryView> {
    private DynamicRepository dynamicApi = DynamicServiceFactory.create();

    public void loadDynamicCategories() {
        dynamicApi.getCategories().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<DynamicCategoryBean>>>(getView()) {
            @Override
            public void onNext(@e_2 BaseResp<List<DynamicCategoryBean>> listBaseResp) {
                // Only the response wrapper is tested here, not its data. When the test fails, the
                // view is not told at all.
                if (n0.n(listBaseResp)) {
                    return;
                }
                DynamicCategoryPresenter.this.getView().showCategories(listBaseResp.getData());
            }
        });
    }
}
