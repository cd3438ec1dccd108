/*
 * Sends like, unlike and follow requests for a video. On success it posts an event and updates the
 * status stored through AppRouter. It implements VideoActionListener, so these actions arrive
 * through that interface. The liking flag allows only one like request at a time, while unlike and
 * follow have no such guard. queryFollow sends a show-count update for a content id and ignores
 * the reply.
 */
package app.video.presenter;

import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.LikeVideoEvent;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import com.fenvetro.common.utils.AppRouter;
import app.framework.mvp.base.BasePresenter;
import app.ui.view.BaseView;
import app.video.AppContext;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.callback.VideoActionListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 点赞、取消点赞与关注
 */

public class VideoActionPresenter<V extends BaseView> extends BasePresenter<V> implements VideoActionListener {
    /**
     * Set on subscribe and cleared on completion or error. While it is set, onLike returns without
     * sending a request.
     */
    private boolean liking;
    public VideoApi apiService;

    public VideoActionPresenter() {
        apiService = ApiFactory.createApi();
    }

    @Override
    public void onLike(final VideoBean video, int time) {
        // A second like while one is still in flight is dropped, not queued.
        if (liking) return;
        // The ids are sent as strings, and the int parameter named time is passed through as the
        // second argument.
        apiService.savePraise(String.valueOf(video.getId()), time, String.valueOf(video.getPulisherId()))
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                        // Success posts the event first, then stores the liked status for the
                        // video id.
                        LikeVideoEvent.post(video.getId(), true);
                        AppRouter.setLikeStatus(AppContext.getInstance().getApplication(),
                                video.getId(), true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        liking = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        liking = false;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Set on subscribe, before any response, so the guard holds from the
                        // moment the request starts.
                        liking = true;
                    }
                });
    }

    @Override
    public void onCancelLike(final VideoBean video, int time) {
        // There is no in-flight guard here, so each call sends its own request.
        apiService.deletePraise(String.valueOf(video.getId()), time, String.valueOf(video.getPulisherId()))
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {

                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                        LikeVideoEvent.post(video.getId(), false);
                        AppRouter.setLikeStatus(AppContext.getInstance().getApplication(),
                                video.getId(), false);
                    }
                });
    }

    @Override
    public void onFollow(final VideoBean video) {
        // The follow target is the publisher code, not the video id, and the stored status is
        // keyed by that same code.
        apiService.followUser(video.getPulisherCode())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {

                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                        FollowEvent.post(video.getPulisherCode(), true);
                        AppRouter.setFollowStatus(AppContext.getInstance().getApplication(),
                                video.getPulisherCode(), "1", true);
                    }
                });
    }

    public void queryFollow(int contentId) {
        // Calls updateShowNum with the id as a string and does nothing with the reply.
        apiService.updateShowNum(String.valueOf(contentId))
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {

                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> stringBaseResp) {

                    }
                });
    }
}
