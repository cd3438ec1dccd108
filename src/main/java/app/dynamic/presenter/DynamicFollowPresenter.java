/*
 * Loads a page of dynamics, the recommended friends, and a user call result for a DynamicHomeView.
 * Each request is bound to the presenter lifecycle, with failures going through ErrorHandler.
 * Empty results go to their own callbacks: an empty dynamic page goes to showHomeNetworkError, and
 * an empty friend list goes to showHomeEmptyView.
 */
package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.DynamicHomeView;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class DynamicFollowPresenter extends BasePresenter<DynamicHomeView> {
    private DynamicRepository dynamicApi = DynamicServiceFactory.create();
    private UserApi friendApi = ApiServiceFactory.create();

    /**
     * Requests page `page` from getRecommendList with 20 items per page.
     */
    public void loadFollowingDynamics(int page) {
        dynamicApi.getRecommendList(page, 20).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<DynamicBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<DynamicBean>> dynamicBeanBaseResp) {
                // Both missing data and an empty records list go to showHomeNetworkError. A later
                // page that simply has no more records also ends up there.
                if (ObjectUtils.isNotEmpty(dynamicBeanBaseResp.getData()) && ObjectUtils.isNotEmpty(dynamicBeanBaseResp.getData().getRecords())) {
                    DynamicFollowPresenter.this.getView().showHomeDynamicList(dynamicBeanBaseResp.getData().getRecords());
                } else {
                    DynamicFollowPresenter.this.getView().showHomeNetworkError();
                }
            }
        });
    }

    public void changeFollowStatus(String uid) {
        // Calls getQrCode with the uid and shows the returned string through showHomeMessage.
        friendApi.getQrCode(uid).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                DynamicFollowPresenter.this.getView().showHomeMessage(stringBaseResp.getData());
            }
        });

    }

    public void loadRecommendedFriendList() {
        // Always asks for the first page of 20 recommended friends, so repeated calls return the
        // same slice.
        friendApi.getRecommendedFriends(1, 20).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<RecommendedFriendBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<RecommendedFriendBean>> listBaseResp) {
                if (ObjectUtils.isNotEmpty(listBaseResp.getData())) {
                    DynamicFollowPresenter.this.getView().showHomeRecommendedFriends(listBaseResp.getData());
                } else {
                    DynamicFollowPresenter.this.getView().showHomeEmptyView();
                }
            }
        });
    }
}
