package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicExposurePriceBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.mvp.presenter.BasePresenter;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.MessageView;
import app.common2.ErrorHandler;
import g.g.a.c.n0;

import i.b.r0.e_2;

/**
 * Only the description for entries with dynamicType 1 is used from the price list.
 */
public class ExposurePricePresenter extends BasePresenter<MessageView> {
    private DynamicRepository priceApi = DynamicServiceFactory.create();

    public void loadExposurePrice() {
        priceApi.getExposurePrice().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<DynamicExposurePriceBean>>(getView()) {

            @Override
            public void onNext(@e_2 BaseResp<DynamicExposurePriceBean> priceBeanBaseResp) {
                // The first entry with dynamicType 1 wins. If none matches, or the test fails, the
                // view is not called.
                if (n0.y(priceBeanBaseResp.getData()) && n0.z(priceBeanBaseResp.getData().getValue())) {
                    for (DynamicExposurePriceBean.ValueDTO valueDTO : priceBeanBaseResp.getData().getValue()) {
                        if (valueDTO.getDynamicType() == 1) {
                            ExposurePricePresenter.this.getView().showExposureDesc(valueDTO.getDesc());
                            return;
                        }
                    }
                }
            }
        });
    }
}
