package app.friend.presenter;

import com.fenvetro.chat.bean.ApplyFriendBean;
import com.fenvetro.chat.bean.UnreadMsgCountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import app.friend.contract.UnreadCountView;

/**
 * The chat tab's badges: unread counts per type, the total, and pending friend applications.
 */
public class FriendNotifyPresenter extends BasePresenter<UnreadCountView> {
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void loadUnreadCount() {
        chatApi.fetchUnreadMsgCount()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<UnreadMsgCountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UnreadMsgCountBean> resp) {
                        if (resp.getData() != null) {
                            getView().showUnreadCount(resp.getData());
                        }
                    }
                });
    }

    /**
     * The server sends the total as a numeric string.
     */
    public void loadUnreadSummary() {
        chatApi.fetchTotalMessageNum()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        int total = 0;
                        try {
                            total = Integer.parseInt(resp.getData());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        getView().showTotalUnread(total);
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
