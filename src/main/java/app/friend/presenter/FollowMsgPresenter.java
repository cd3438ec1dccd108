package app.friend.presenter;

import com.fenvetro.chat.bean.OtherMsgBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import app.friend.contract.LoveMsgView;

/**
 * The likes list (LoveMsgActivity). Types follow the chat tab's top row (ChatTopBean): 2 likes, 3 @me, 4 comments.
 */
public class FollowMsgPresenter extends BasePresenter<LoveMsgView> {
    private static final int PAGE_SIZE = 20;
    private static final int MESSAGE_TYPE = 2;
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void loadFollowMessages(int page) {
        chatApi.fetchOtherMessages(page, PAGE_SIZE, MESSAGE_TYPE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<OtherMsgBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<OtherMsgBean> resp) {
                        getView().stopLoading();
                        OtherMsgBean data = resp.getData();
                        getView().showLoveMsgs(data == null || data.getList() == null ? new ArrayList<>() : data.getList());
                    }
                });
    }
}
