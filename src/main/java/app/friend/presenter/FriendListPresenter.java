package app.friend.presenter;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.user.bean.FriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import app.friend.contract.FriendListView;

/**
 * The address book: my friends and the pending applications (for the new-friends badge).
 */
public class FriendListPresenter extends BasePresenter<FriendListView> {
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void loadFriendList() {
        chatApi.fetchFriendList()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<FriendBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<FriendBean>> resp) {
                        if (resp.getData() != null) {
                            getView().showFriendList(resp.getData());
                        }
                    }
                });
    }

    public void loadApplyList() {
        chatApi.fetchFriendApplyList()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<List<ApplyFriendBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<ApplyFriendBean>> resp) {
                        if (resp.getData() != null) {
                            getView().showApplyList(resp.getData());
                        }
                    }
                });
    }
}
