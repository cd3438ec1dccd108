/*
 * Fetches one page of moment records for the given userCode, PAGE_SIZE (20) at a time, and passes
 * the records to the MomentsView. The response is handled in an ErrorHandler subscriber built
 * around the view, and no stopLoading call is made on success.
 */
package app.friend.presenter;

import com.fenvetro.chat.bean.MomentsRecordsBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import app.friend.contract.MomentsView;

/**
 * A user's moments, paged.
 */
public class MomentsPresenter extends BasePresenter<MomentsView> {
    private static final int PAGE_SIZE = 20;
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void loadMoments(int page, String userCode) {
        chatApi.fetchMomentsRecords(page, PAGE_SIZE, userCode)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<MomentsRecordsBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<MomentsRecordsBean> resp) {
                        MomentsRecordsBean data = resp.getData();
                        // A null data object or a null records list is replaced by an empty list,
                        // so showMoments always gets a non-null list.
                        getView().showMoments(data == null || data.getRecords() == null ? new ArrayList<>() : data.getRecords());
                    }
                });
    }
}
