/*
 * Fetches the exposure price table and shows the description of the entry whose dynamic type is 1.
 * If the data is missing or no entry matches, the view is not called.
 */
package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicExposurePriceBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.MessageView;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class ExposurePricePresenter extends BasePresenter<MessageView> {
    private DynamicRepository priceApi = DynamicServiceFactory.create();

    public void loadExposurePrice() {
        priceApi.getExposurePrice().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<DynamicExposurePriceBean>>(getView()) {

            @Override
            public void onNext(@NonNull BaseResp<DynamicExposurePriceBean> priceBeanBaseResp) {
                if (ObjectUtils.isNotEmpty(priceBeanBaseResp.getData()) && ObjectUtils.isNotEmpty(priceBeanBaseResp.getData().getValue())) {
                    for (DynamicExposurePriceBean.ValueDTO valueDTO : priceBeanBaseResp.getData().getValue()) {
                        // Only the first entry with dynamic type 1 is shown, and the return stops
                        // the scan there. For example, with entries of types 0, 1 and 1, only the
                        // description of the second entry is shown.
                        if (valueDTO.getDynamicType() == 1) {
                            ExposurePricePresenter.this.getView().showPriceText(valueDTO.getDesc());
                            return;
                        }
                    }
                }
            }
        });
    }
}
