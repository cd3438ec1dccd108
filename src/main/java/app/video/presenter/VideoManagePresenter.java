/*
 * Lists a user's videos for a VideoSearchView in pages of 20, passing the view's keyword as the
 * query's first argument, and deletes videos. refresh resets the shared page counter to 1, and
 * loadMore requests whatever page the counter holds. A response with records advances the counter
 * and goes to showVideoList on refresh or to appendVideos on loadMore. deleteVideo shows loading
 * and, on success, only posts a DeleteVideoEvent with the id.
 */
package app.video.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.DeleteVideoEvent;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.utils.common.core.StringUtils;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.VideoSearchView;

import io.reactivex.annotations.NonNull;

public class VideoManagePresenter extends BasePresenter<VideoSearchView> {
    private VideoApi apiService;

    public VideoManagePresenter() {
        apiService = ApiFactory.createApi();
    }

    /**
     * The next page to request, 0 until refresh.
     */
    private int page;

    public static final int PAGE_SIZE = 20;

    public void deleteVideo(String videoId) {
        getView().showLoading();
        apiService.deleteVideo(videoId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> booleanBaseResp) {
                        // Only the event is posted here, with no direct call to the view.
                        DeleteVideoEvent.post(videoId);
                    }
                });
    }

    public void refresh() {
        page = 1;
        // Asks for page 1, since page has just been reset.
        apiService.getMyVideos(getView().getKeyword(), PAGE_SIZE, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showVideoList(videoPage.getData().getRecords());

                    }
                });
    }

    public void loadMore() {
        apiService.getMyVideos(getView().getKeyword(), PAGE_SIZE, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        // Empty records keep page unchanged, so a repeated loadMore asks for the
                        // same page.
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().appendVideos(videoPage.getData().getRecords());
                    }
                });
    }
}
