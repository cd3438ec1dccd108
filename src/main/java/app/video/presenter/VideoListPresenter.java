/*
 * Loads one page of videos for the tag the view supplies and either shows the records or signals
 * the view through onPublishSuccess. The request follows the presenter lifecycle, and errors go to
 * ErrorHandler.
 */
package app.video.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import app.common2.ErrorHandler;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.VideoRecommendView;

import io.reactivex.annotations.NonNull;

public class VideoListPresenter extends BasePresenter<VideoRecommendView> {

    private VideoApi videoService = ApiFactory.createApi();


    public void loadVideos(int pageNo) {
        // The page size is fixed at 20, and pageNo is passed through unchanged.
        videoService.getMyVideos(getView().getTag(), 20, pageNo)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> listBaseResp) {
                        // Missing data and a page with empty records both take the else branch, so
                        // the view cannot tell these two cases apart.
                        if (ObjectUtils.isNotEmpty(listBaseResp.getData()) && ObjectUtils.isNotEmpty(listBaseResp.getData().getRecords())) {
                            getView().showVideos(listBaseResp.getData().getRecords());
                        } else {
                            getView().onPublishSuccess();
                        }
                    }
                });
    }
}
