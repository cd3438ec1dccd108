/*
 * Loads the sent red packet history from RedPacketApi.getSentHistory ten records at a time and
 * passes each non-empty page of records to a HistoryView. loadMore and refresh share one page
 * counter: refresh restarts it at 1, and every response that carries records moves it forward by
 * one, so the next loadMore asks for the following page. Both requests go through bindToLifecycle,
 * and failures reach ErrorHandler, which is given the current view.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.HistroyBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.HistoryView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class HistoryBeanPresenter extends BasePresenter<HistoryView> {
    private RedPacketApi api = RedPacketApiFactory.create();

    /**
     * Next page to request. It moves forward only after a response carries records, so an empty or
     * failed reply leaves it unchanged and the same page is asked for again.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;

    public void loadMore() {
        api.getSentHistory(page, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<HistroyBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<HistroyBean>> histroyBeanListDtoBaseResp) {
                        // A null or empty data block or record list returns here without touching
                        // the view or the counter.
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
        // Reset before the request, so after a successful refresh page is 2 and the next loadMore
        // asks for page 2.
        page = 1;
        api.getSentHistory(page, PAGE_SIZE)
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
