/*
 * Loads type-0 messages a page at a time, marks single messages read and requests a switch state,
 * all through ChatApi. A load stops the loading indicator, shows the list and turns load-more on
 * or off from the page size. checkRemark answers a successful mark with setRefreshing(true).
 */
package app.friend.presenter;

import com.fenvetro.chat.bean.SysMsgBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.friend.contract.SysMsgView;

/**
 * System notices, paged; checkRemark marks one read and reloads the first page.
 */
public class SysMsgPresenter extends BasePresenter<SysMsgView> {
    private static final int PAGE_SIZE = 20;
    /**
     * The system-notice type (ChatTopBean.SYSTEM_MESSAGES is the first row).
     */
    private static final int MESSAGE_TYPE = 0;
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void loadSysMessages(int page) {
        chatApi.fetchSysMessages(page, PAGE_SIZE, MESSAGE_TYPE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<SysMsgBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<SysMsgBean> resp) {
                        getView().stopLoading();
                        SysMsgBean data = resp.getData();
                        // Null data or a null list becomes an empty list, so the size check below
                        // never meets null.
                        List<SysMsgBean.ListBean> list = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
                        getView().showSysMsgs(list);
                        // A full page suggests more may follow: 20 items enable load-more, while 7
                        // or 0 disable it. A last page of exactly 20 still enables it, and the
                        // next load decides.
                        getView().setLoadMoreEnabled(list.size() >= PAGE_SIZE);
                    }
                });
    }

    public void checkRemark(String id) {
        chatApi.markMessageRead(id)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> resp) {
                        // The Boolean result is not read; any successful response triggers the
                        // refresh.
                        getView().setRefreshing(true);
                    }
                });
    }

    public void loadNotifySwitch() {
        chatApi.fetchSwitchState()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<Boolean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<Boolean> resp) {
                    }
                });
    }
}
