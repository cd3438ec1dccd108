/*
 * Pages through liked videos for a VideoCoinView at a fixed size of 20, passing the view's title
 * text as the query's first argument. refresh restarts the shared page counter at 1, and loadMore
 * requests whatever page the counter holds. Only a non-empty records list advances the counter and
 * reaches the view. Refresh results go to showCoinVideoList and loadMore results to
 * showHotVideoList.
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
import app.video.contract.VideoCoinView;

import io.reactivex.annotations.NonNull;

public class PersonalLikeListPresenter extends BasePresenter<VideoCoinView> {
    private static final String TAG = "PersonalLikeListPresent";
    private VideoApi apiService;

    public PersonalLikeListPresenter() {
        apiService = ApiFactory.createApi();
    }

    /**
     * The next page to request. It starts at 0 and becomes 1 on refresh.
     */
    private int page;
    public static final int PAGE_SIZE = 20;

    public void refresh() {
        page = 1;
        apiService.getLikedVideos(getView().getTitleText(), PAGE_SIZE, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        // Empty records leave page as it was, so the next loadMore repeats the
                        // same request.
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showCoinVideoList(videoPage.getData().getRecords());

                    }
                });
    }

    public void loadMore() {
        // The title text is read from the view again on each call.
        apiService.getLikedVideos(getView().getTitleText(), PAGE_SIZE, page)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<ListDto<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<VideoBean>> videoPage) {
                        if (StringUtils.isEmpty(videoPage.getData().getRecords()))
                            return;
                        page++;
                        getView().showHotVideoList(videoPage.getData().getRecords());
                    }
                });
    }

}
