package app.friend.presenter;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import app.friend.contract.ApplyFriendView;

/**
 * All friend applications; checkFriendStatus accepts one.
 */
public class ApplyFriendPresenter extends BasePresenter<ApplyFriendView> {
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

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

    public void checkFriendStatus(String userCode) {
        chatApi.addFriend(userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> resp) {
                        getView().setRefreshing(true);
                    }
                });
    }
}
