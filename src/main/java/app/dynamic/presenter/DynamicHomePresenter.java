/*
 * Loads a page of the dynamic list, the recommended friends, and a user call result for a
 * DynamicListView. Each request is bound to the presenter lifecycle, with failures going through
 * ErrorHandler. Empty results go to their own callbacks: an empty dynamic page goes to
 * showNetworkError, and an empty friend list goes to showEmptyView.
 */
package app.dynamic.presenter;

import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.provider.bean.ListDto;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import dynamic.repo.DynamicRepository;
import dynamic.repo.DynamicServiceFactory;
import app.dynamic.view.DynamicListView;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class DynamicHomePresenter extends BasePresenter<DynamicListView> {
    private DynamicRepository dynamicApi = DynamicServiceFactory.create();
    private UserApi friendApi = ApiServiceFactory.create();

    // 获取动态列表
    public void loadHomeDynamics(int page, int pageSize) {
        // The page and page size come from the caller, and a fixed 20 is passed as the third
        // argument.
        dynamicApi.getShowList(page, pageSize, 20).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<DynamicBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<DynamicBean>> listDtoBaseResp) {
                // Missing data and an empty records list both go to showNetworkError, including a
                // later page that simply has no more records.
                if (ObjectUtils.isNotEmpty(listDtoBaseResp.getData()) && ObjectUtils.isNotEmpty(listDtoBaseResp.getData().getRecords())) {
                    DynamicHomePresenter.this.getView().showDynamicList(listDtoBaseResp.getData().getRecords());
                } else {
                    DynamicHomePresenter.this.getView().showNetworkError();
                }
            }
        });
    }

    public void loadFollowState(String uid) {
        // Calls getQrCode with the uid and shows the returned string through showMessage.
        friendApi.getQrCode(uid).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                DynamicHomePresenter.this.getView().showMessage(stringBaseResp.getData());
            }
        });
    }

    public void loadRecommendedFriends() {
        // Always asks for the first page of 20 recommended friends.
        friendApi.getRecommendedFriends(1, 20).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<RecommendedFriendBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<RecommendedFriendBean>> listBaseResp) {
                if (ObjectUtils.isNotEmpty(listBaseResp.getData())) {
                    DynamicHomePresenter.this.getView().showRecommendedFriends(listBaseResp.getData());
                } else {
                    DynamicHomePresenter.this.getView().showEmptyView();
                }
            }
        });
    }

}
