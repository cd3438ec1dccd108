/*
 * Drives the new-friends screen through two APIs: ChatApi for the application list and for
 * addFriend, and UserApi for recommended users and the call in loadFriendRemark. Each method
 * starts one request, passes it through bindToLifecycle() and reacts in an ErrorHandler subscriber
 * built around the view. The two load methods are independent and can run in any order. The two
 * action methods report back only through setRefreshing(true) and showError("true"), not with
 * data.
 */
package app.friend.presenter;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import app.api4.ApiFactory;
import app.api4.UserApi;
import app.friend.contract.RecommendFriendView;

/**
 * New friends: applications (accepted with checkFriend) and recommended users (followed or
 * unfollowed with loadFriendRemark, whose success arrives as showError("true")).
 */
public class RecommendFriendPresenter extends BasePresenter<RecommendFriendView> {
    private static final int PAGE_SIZE = 20;
    private final ChatApi chatApi = ChatApiFactory.createChatApi();
    /**
     * Separate from chatApi: recommended users and loadFriendRemark go through this UserApi from
     * ApiFactory.
     */
    private final UserApi userApi = ApiFactory.create();

    public void loadApplyList() {
        chatApi.fetchFriendApplyList()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<ApplyFriendBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<ApplyFriendBean>> resp) {
                        // A null list leaves the view untouched, while an empty list is still
                        // passed on.
                        if (resp.getData() != null) {
                            getView().showApplyList(resp.getData());
                        }
                    }
                });
    }

    public void loadRecommendFriends() {
        // Always page 1, so only the first PAGE_SIZE (20) recommended users are requested.
        userApi.getRecommendedFriends(1, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<RecommendedFriendBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<RecommendedFriendBean>> resp) {
                        if (resp.getData() != null) {
                            getView().showRecommendFriends(resp.getData());
                        }
                    }
                });
    }

    /**
     * Accepts the application of userCode; the tapped row then shows "已添加".
     */
    public void checkFriend(String userCode) {
        chatApi.addFriend(userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> resp) {
                        // The Boolean in the response is not read; any successful emission
                        // triggers setRefreshing(true).
                        getView().setRefreshing(true);
                    }
                });
    }

    /**
     * Toggles following userCode (api/user/relation/follow).
     */
    public void loadFriendRemark(String userCode) {
        userApi.getQrCode(userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        // The returned string is ignored, and success reaches the view only as the
                        // literal "true" passed to showError. The view's showError must therefore
                        // tell this value apart from real error text.
                        getView().showError("true");
                    }
                });
    }
}
