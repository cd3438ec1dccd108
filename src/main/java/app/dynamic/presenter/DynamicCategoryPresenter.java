/*
 * Fetches the list of dynamic categories and hands the response's data list to the view. The
 * request is bound to the presenter lifecycle, and failures go through ErrorHandler with the view.
 */
package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicCategoryBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.DynamicCategoryView;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class DynamicCategoryPresenter extends BasePresenter<DynamicCategoryView> {
    private DynamicRepository dynamicApi = DynamicServiceFactory.create();

    public void loadDynamicCategories() {
        dynamicApi.getCategories().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<DynamicCategoryBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<DynamicCategoryBean>> listBaseResp) {
                // Only a missing response object is dropped here. Its data list is passed on
                // without a check, so showCategories may receive an empty or absent list.
                if (ObjectUtils.isEmpty(listBaseResp)) {
                    return;
                }
                DynamicCategoryPresenter.this.getView().showCategories(listBaseResp.getData());
            }
        });
    }
}
