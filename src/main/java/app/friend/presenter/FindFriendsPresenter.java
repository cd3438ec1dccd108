package app.friend.presenter;

import com.fenvetro.chat.bean.FindFriendsBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import app.friend.contract.FindFriendsView;

/**
 * Looks users up by phone number (api/user/relation/findFriends).
 */
public class FindFriendsPresenter extends BasePresenter<FindFriendsView> {
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void searchFriends(String keyword) {
        chatApi.searchFriendByPhone(keyword)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<FindFriendsBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<FindFriendsBean> resp) {
                        if (resp.getData() != null && resp.getData().getList() != null) {
                            getView().onSuccess(resp.getData().getList());
                        }
                    }
                });
    }
}
