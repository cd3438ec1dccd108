/*
 * Pages through liked videos for a VideoFeedView, using the view's category as the query's first
 * argument. refreshVideos resets the page counter to 1 and stores the caller's page size, and
 * loadMore requests the current counter at that stored size. Only responses with records advance
 * the counter and update the view. Refresh results go to showMoreFeedVideos and loadMore results
 * to showFeedVideos.
 */
package app.video.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.utils.common.core.StringUtils;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.VideoFeedView;

import io.reactivex.annotations.NonNull;

public class UserVideosPresenter extends BasePresenter<VideoFeedView> {
    private VideoApi apiService;

    public UserVideosPresenter() {
        apiService = ApiFactory.createApi();
    }

    /**
     * The next page to request, 0 until the first refresh.
     */
    private int page;
    /** The size of the last refresh; loadMore pages on at it. */
    private int pageSize = PAGE_SIZE;

    public static final int PAGE_SIZE = 20;

    public void refreshVideos(int pageSize) {
        page = 1;
        this.pageSize = pageSize;
        apiService.getLikedVideos(getView().getCategory(), pageSize, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        // For example, a refresh with size 10 that returns 10 records moves page
                        // to 2, while an empty response leaves it at 1.
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showMoreFeedVideos(videoPage.getData().getRecords());

                    }
                });
    }

    public void loadMore() {
        // Uses the size the last refresh used, so page 2 follows the first page.
        apiService.getLikedVideos(getView().getCategory(), pageSize, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showFeedVideos(videoPage.getData().getRecords());
                    }
                });
    }
}
