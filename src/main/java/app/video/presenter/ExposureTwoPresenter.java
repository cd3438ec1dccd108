/*
 * Fetches the same exposure-number configuration as ExposureOnePresenter and passes the item list
 * of the first entry with pond type 2 to showIntegerOptions. The request follows the presenter
 * lifecycle and reports failures through ErrorHandler. When there is no data, the list is empty or
 * no entry has type 2, the view gets no call.
 */
package app.video.presenter;

import com.fenvetro.video.bean.VideoExposureNumBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import app.common2.ErrorHandler;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.IntegerOptionView;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ExposureTwoPresenter extends BasePresenter<IntegerOptionView> {

    private VideoApi videoService = ApiFactory.createApi();

    public void loadExposureTwo() {
        videoService.getExposureNum()
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<VideoExposureNumBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<VideoExposureNumBean> videoExposureNumBeanBaseResp) {
                        if (ObjectUtils.isEmpty(videoExposureNumBeanBaseResp.getData())) {
                            return;
                        }

                        List<VideoExposureNumBean.ValueDTO> list = videoExposureNumBeanBaseResp.getData().getValue();
                        if (ObjectUtils.isNotEmpty(list)) {
                            for (VideoExposureNumBean.ValueDTO valueDTO : list) {
                                // The first match wins and the loop returns at once. For a list
                                // holding types 1, 2 and 2, only the list of the first type-2
                                // entry is shown.
                                if (valueDTO.getPondType() == 2) {
                                    getView().showIntegerOptions(valueDTO.getExposure_item_list());
                                    return;
                                }
                            }
                        }

                    }
                });
    }
}
