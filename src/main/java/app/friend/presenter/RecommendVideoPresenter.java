/*
 * Requests one page of recommended video records, PAGE_SIZE (20) per page, from ChatApi and shows
 * them in the RecommendVideoView. On a response, the subscriber first stops the loading indicator
 * and then passes the records.
 */
package app.friend.presenter;

import com.fenvetro.chat.bean.RecommedVideoBean;
import com.velradex.core.data.protocol.BaseResp;

import app.chat.api.ChatApi;
import app.chat.api.ChatApiFactory;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import app.friend.contract.RecommendVideoView;

/**
 * My promoted (hot) videos, paged.
 */
public class RecommendVideoPresenter extends BasePresenter<RecommendVideoView> {
    private static final int PAGE_SIZE = 20;
    private final ChatApi chatApi = ChatApiFactory.createChatApi();

    public void loadRecommendVideos(int page) {
        chatApi.fetchRecommendVideos(page, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RecommedVideoBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RecommedVideoBean> resp) {
                        getView().stopLoading();
                        RecommedVideoBean data = resp.getData();
                        // Null data or null records fall back to an empty list, so
                        // showRecommendVideos always receives a non-null list.
                        getView().showRecommendVideos(data == null || data.getRecords() == null ? new ArrayList<>() : data.getRecords());
                    }
                });
    }
}
