package app.video.presenter;

import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import app.common2.ErrorHandler;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.VideoCoverView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SingleVideoPresenter extends BasePresenter<VideoCoverView> {

    private VideoApi videoService = ApiFactory.createApi();

    /**
     * Looks up a single video by the value from getUserName. The result is wrapped in a
     * one-element list because showCoverVideos takes a list. When ObjectUtils.isEmpty holds for
     * the data, the view is not touched.
     */
    public void loadVideo() {
        videoService.getVideoById(getView().getUserName())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<VideoBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<VideoBean> videoRecommendBaseResp) {
                        if (ObjectUtils.isEmpty(videoRecommendBaseResp.getData())) {
                            return;
                        }
                        List<VideoBean> list = new ArrayList<>();
                        list.add(videoRecommendBaseResp.getData());
                        getView().showCoverVideos(list);
                    }
                });
    }
}
