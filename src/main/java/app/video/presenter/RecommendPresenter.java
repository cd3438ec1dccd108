/*
 * Loads three independent things for a recommendation screen. They are a page of videos from
 * getFollowList, the first page of recommended friends, and a per-user string request whose data
 * is passed to showError. Each request is bound to the presenter lifecycle and reports failures
 * through ErrorHandler with the attached view.
 */
package app.video.presenter;

import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import app.common2.ErrorHandler;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.video.api.ApiFactory;
import app.video.api.VideoApi;
import app.video.contract.RecommendFriendView;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendFriendView> {
    private VideoApi videoService = ApiFactory.createApi();
    private UserApi userService = ApiServiceFactory.create();

    /**
     * Page size is fixed at 20. When ObjectUtils.isNotEmpty fails for the data, showEmptyPage is called
     * instead of showVideos, which is the case for a page with nothing to show.
     */
    public void loadVideoPage(int pageNo) {
        // Arguments go as size first, then pageNo. loadRecommendedFriends uses the opposite order
        // on a different API, passing page 1 and then size 20.
        videoService.getFollowList(20, pageNo)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<VideoBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<VideoBean>> videoRecommendBaseResp) {
                        if (ObjectUtils.isNotEmpty(videoRecommendBaseResp.getData())) {
                            getView().showVideos(videoRecommendBaseResp.getData());
                        } else {
                            getView().showEmptyPage();
                        }
                    }
                });
    }

    /**
     * Always requests the first page of 20 friends. When ObjectUtils.isEmpty holds for the data,
     * the view is left unchanged.
     */
    public void loadRecommendedFriends() {
        userService.getRecommendedFriends(1, 20)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<RecommendedFriendBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<RecommendedFriendBean>> listBaseResp) {
                        if (ObjectUtils.isEmpty(listBaseResp.getData())) {
                            return;
                        }

                        getView().showRecommendedFriends(listBaseResp.getData());
                    }
                });
    }

    public void toggleFollow(String userId) {
        userService.getQrCode(userId)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                        getView().showError(stringBaseResp.getData());
                    }
                });
    }

}
