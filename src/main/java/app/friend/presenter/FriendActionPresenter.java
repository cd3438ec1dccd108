package app.friend.presenter;

import com.fenvetro.provider.bean.OtherUserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import app.api4.ApiFactory;
import app.api4.UserApi;
import app.friend.contract.UserInfoView;

/**
 * A stranger's profile and the friend request sent from it.
 */
public class FriendActionPresenter extends BasePresenter<UserInfoView> {
    private final ChatApi chatApi = ChatApiFactory.createChatApi();
    private final UserApi userApi = ApiFactory.create();

    public void loadUserInfo(String userCode) {
        userApi.getOtherUserInfo(userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<OtherUserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<OtherUserBean> resp) {
                        if (resp.getData() != null) {
                            getView().showUserInfo(resp.getData());
                        }
                    }
                });
    }

    public void addFriend(String userCode) {
        chatApi.sendFriendApply(userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> resp) {
                        getView().showFollowSuccess();
                    }
                });
    }
}
