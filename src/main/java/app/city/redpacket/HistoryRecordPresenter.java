/*
 * Loads the received red packet history from RedPacketApi.getReceivedHistory in pages of ten and
 * passes each non-empty page of records to a HistoryListView. loadMore and refresh share one page
 * counter; refresh rewinds it to 1 before requesting, and every response with records moves it
 * forward by one. Requests are tied to the view lifecycle through bindToLifecycle, and errors go
 * to ErrorHandler with the current view.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.HistroyBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.HistoryListView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class HistoryRecordPresenter extends BasePresenter<HistoryListView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    /**
     * Page the next request will ask for. Example: refresh asks for page 1 and sets this to 2 on
     * success; a following loadMore asks for page 2 and leaves it at 3.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;

    public void loadMore() {
        api.getReceivedHistory(page, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<HistroyBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<HistroyBean>> histroyBeanListDtoBaseResp) {
                        // Missing or empty data returns early, so the counter stays put and a
                        // later loadMore repeats the same page.
                        if (ObjectUtils.isEmpty(histroyBeanListDtoBaseResp.getData())
                                ||
                                ObjectUtils.isEmpty(histroyBeanListDtoBaseResp.getData().getRecords())) {
                            return;
                        }
                        page++;
                        getView().showSentHistory(histroyBeanListDtoBaseResp.getData().getRecords());
                    }
                });
    }

    public void refresh() {
        page = 1;
        api.getReceivedHistory(page, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<HistroyBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<HistroyBean>> histroyBeanListDtoBaseResp) {
                        if (ObjectUtils.isEmpty(histroyBeanListDtoBaseResp.getData())
                                ||
                                ObjectUtils.isEmpty(histroyBeanListDtoBaseResp.getData().getRecords())) {
                            return;
                        }
                        page++;
                        getView().showReceivedHistory(histroyBeanListDtoBaseResp.getData().getRecords());
                    }
                });
    }
}
