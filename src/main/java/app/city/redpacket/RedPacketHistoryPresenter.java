/*
 * Pages through the red packet history twenty records at a time for a RedPacketRecordView.
 * loadMore and refresh both go through loadPage, which remembers the page it sent, routes the
 * response by that page, and then sets the counter to the page after it. An empty data block only
 * tells the view to hide its refresh indicator.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.RedPacketHistoryBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.RedPacketRecordView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class RedPacketHistoryPresenter extends BasePresenter<RedPacketRecordView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    public static final int FIRST_PAGE = 1;

    /**
     * Starts at FIRST_PAGE, so a loadMore before any refresh asks for the first page.
     */
    private int page = FIRST_PAGE;

    public void loadMore() {
        loadPage();
    }

    public void refresh() {
        page = FIRST_PAGE;
        loadPage();
    }

    /**
     * requestedPage is captured before the call, so the routing check and the counter update use
     * the page that was actually sent even if page changes meanwhile. Example: refresh requests
     * page 1, its records go to showSentRecords and page becomes 2; the next loadMore requests
     * page 2, its records go to showReceivedRecords and page becomes 3.
     */
    private void loadPage() {
        final int requestedPage = page;
        api.getRedPacketHistory(requestedPage, 20)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ListDto<RedPacketHistoryBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<ListDto<RedPacketHistoryBean>> listDto) {
                        // Only the data block is checked here. hideRefresh is called only on this
                        // path, and page does not advance.
                        if (ObjectUtils.isEmpty(listDto.getData())) {
                            getView().hideRefresh();
                            return;
                        }
                        // Routed by the page this request asked for, so only the response to the
                        // first page goes to showSentRecords.
                        if (requestedPage == FIRST_PAGE) {
                            getView().showSentRecords(listDto.getData().getRecords());
                        }else {
                            getView().showReceivedRecords(listDto.getData().getRecords());
                        }
                        page = requestedPage + 1;
                    }
                });
    }
}
