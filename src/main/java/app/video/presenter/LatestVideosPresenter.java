/*
 * Loads a paged list from the follow-list API for a VideoRefreshView. refreshVideos restarts at
 * page 1 with the caller's page size, and loadMore requests the page held in the shared counter at
 * that same size. The counter moves on only when a response brings a non-empty list. An empty page
 * therefore leaves it where it was, and a later loadMore asks for the same page again.
 */
package app.video.presenter;

import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.utils.common.core.StringUtils;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.VideoRefreshView;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 视频列表下拉刷新，上拉加载
 */

public class LatestVideosPresenter extends BasePresenter<VideoRefreshView> {
    private VideoApi apiService;

    public LatestVideosPresenter() {
        apiService = ApiFactory.createApi();
    }

    /**
     * The next page to request: 1 until the refresh response arrives, then 2 after a non-empty
     * first page, and so on.
     */
    private int page;
    /** The size of the last refresh; loadMore pages on at it. */
    private int pageSize = PAGE_SIZE;
    public static final int PAGE_SIZE = 20;

    public void refreshVideos(int pageSize) {
        page = 1;
        this.pageSize = pageSize;
        // Refresh asks for page 1 at the caller's size, and loadMore goes on at that size.
        apiService.getFollowList(pageSize, 1)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<List<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<VideoBean>> videoPage) {
                        // An empty list leaves page unchanged and does not call the view.
                        if (StringUtils.isEmpty(videoPage.getData()))
                            return;
                        page++;
                        getView().showMoreVideos(videoPage.getData());

                    }
                });
    }

    public void loadMore() {
        // Before any refresh, page is still 0, and that is the page requested.
        apiService.getFollowList(pageSize, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<List<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<VideoBean>> videoPage) {
                        if (StringUtils.isEmpty(videoPage.getData()))
                            return;
                        page++;
                        getView().showRefreshedVideos(videoPage.getData());
                    }
                });
    }
}
