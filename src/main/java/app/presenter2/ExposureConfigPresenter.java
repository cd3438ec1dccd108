/*
 * Fetches the exposure configuration for the view's popularize type code. It then shows the
 * exposure item list of the entry whose application type equals that same code. Failures go to an
 * ErrorHandler built on the view.
 */
package app.presenter2;

import com.fenvetro.app.bean.AppExposureConfigBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.promote.PopularizeView;

public class ExposureConfigPresenter extends BasePresenter<PopularizeView> {
    private AppApi api = ApiFactory.create();

    public void loadExposureConfig() {
        api.getAppExposureConfig(getView().getPopularizeType().getCode())
                .subscribe(new ErrorHandler<BaseResp<AppExposureConfigBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<AppExposureConfigBean> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        // The loop stops at the first entry whose type matches. If no entry
                        // matches, the view is not updated at all.
                        for (AppExposureConfigBean.ValueDTO dto : resp.getData().getValue()) {
                            if (dto.getApplicationType().intValue() == getView().getPopularizeType().getCode()) {
                                getView().showExposureNums(dto.getExposure_item_list());
                                break;
                            }
                        }
                    }
                });
    }

}
