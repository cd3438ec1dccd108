/*
 * Fetches the exposure price list and shows the description of the first entry whose pond type
 * equals the requested one. The call is tied to the presenter lifecycle, and errors go to
 * ErrorHandler. If the data or its value list is empty, or no entry matches, showText is never
 * called.
 */
package app.video.presenter;

import com.fenvetro.video.bean.VideoExposurePriceBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import app.common2.ErrorHandler;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.ExposurePriceView;

import io.reactivex.annotations.NonNull;

public class ExposurePricePresenter extends BasePresenter<ExposurePriceView> {

    private VideoApi videoService = ApiFactory.createApi();

    public void loadExposurePrice(int pondType) {
        videoService.getExposurePrice()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<VideoExposurePriceBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<VideoExposurePriceBean> stringBaseResp) {
                        if (ObjectUtils.isNotEmpty(stringBaseResp.getData()) && ObjectUtils.isNotEmpty(stringBaseResp.getData().getValue())) {
                            for (VideoExposurePriceBean.ValueDTO bean : stringBaseResp.getData().getValue()) {
                                // pondType is the method argument captured by the observer. The
                                // comparison runs on each entry until the first match, and the
                                // method returns after that single showText.
                                if (bean.getPondType() == pondType) {
                                    getView().showText(bean.getDesc());
                                    return;
                                }
                            }
                        }
                    }
                });
    }
}
