/*
 * Pages through a user's videos for a LiveVideoView and deletes videos. refresh starts at page 1
 * with the caller's page size, and loadMore continues at that size from the shared page counter.
 * The user code is read from the view on each call. The counter advances only when a response has
 * records. A successful delete shows a message with the video id and posts a DeleteVideoEvent
 * carrying that id.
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
import app.video.contract.LiveVideoView;

import io.reactivex.annotations.NonNull;

public class MyVideosPresenter extends BasePresenter<LiveVideoView> {
    private VideoApi apiService;

    public MyVideosPresenter() {
        apiService = ApiFactory.createApi();
    }

    /**
     * The next page to request. It stays at 0 until refresh sets it to 1.
     */
    private int page;
    /** The size of the last refresh; loadMore pages on at it. */
    private int pageSize = PAGE_SIZE;

    public static final int PAGE_SIZE = 20;

    public void deleteVideo(String videoId) {
        getView().showLoading();
        apiService.deleteVideo(videoId)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> booleanBaseResp) {
                        // The message passed to the view is the video id itself.
                        getView().showMessage(videoId);
                        DeleteVideoEvent.post(videoId);
                    }
                });
    }

    /**
     * Refresh takes the caller's page size, and loadMore goes on at that size.
     */
    public void refresh(int pageSize) {
        page = 1;
        this.pageSize = pageSize;
        // The request reads page after it has been set to 1, so refresh always asks for the first
        // page.
        apiService.getMyVideos(getView().getUserCode(), pageSize, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        // Reads records straight from getData(). An empty records list leaves page
                        // unchanged and the view untouched.
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showMoreLiveVideos(videoPage.getData().getRecords());

                    }
                });
    }

    public void loadMore() {
        // The user code is read again here, so a change in the view between refresh and loadMore
        // changes the query.
        apiService.getMyVideos(getView().getUserCode(), pageSize, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showLiveVideos(videoPage.getData().getRecords());
                    }
                });
    }
}
