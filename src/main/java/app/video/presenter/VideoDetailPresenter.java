/*
 * Fetches one video's dynamic detail, keyed by the view's tab title, and shows it to a
 * VideoListView as a one-item list. The bean is tagged GiveTypeEnums.DYNAMIC before it is shown.
 */
package app.video.presenter;

import com.fenvetro.video.bean.VideoBean;
import com.daltero.dalvidex.enums.GiveTypeEnums;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.utils.common.core.StringUtils;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.VideoListView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情
 */

public class VideoDetailPresenter extends BasePresenter<VideoListView> {
    private VideoApi apiService;

    public VideoDetailPresenter() {
        apiService = ApiFactory.createApi();
    }

    /**
     * 查询视频详情
     */
    public void loadVideoDetail() {
        // The tab title from the view is used as the lookup key.
        apiService.getVideoDynamicDetail(getView().getTabTitle())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<VideoBean>>(getView()) {

                    @Override
                    public void onNext(@NonNull BaseResp<VideoBean> videoBeanBaseResp) {
                        // An empty result returns without calling the view.
                        if (StringUtils.isEmpty(videoBeanBaseResp.getData()))
                            return;
                        // The view method takes a list, so the single bean is wrapped in one.
                        List<VideoBean> videoBeans = new ArrayList<>();
                        // The tag is set on the response's own bean before it is added, so the
                        // bean that is shown carries DYNAMIC.
                        videoBeanBaseResp.getData().setGiveTypeEnums(GiveTypeEnums.DYNAMIC);
                        videoBeans.add(videoBeanBaseResp.getData());
                        getView().showVideoList(videoBeans);
                    }
                });
    }
}
