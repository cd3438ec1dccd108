/*
 * Pages through the receivers of one packet, keyed by the view's packet id, ten records per
 * request, and loads the packet's user info. loadReceivers fetches the next page and
 * refreshReceivers starts again from page 1. Both share the page counter, which only a non-empty
 * page advances.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.RecevieUserBean;
import com.fenvetro.city.bean.RedPacketUserBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.ReceiveUserListView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

/*
 *** 红包领取列表 ***
 */
public class RedPacketReceiverPresenter extends BasePresenter<ReceiveUserListView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    private static final int PAGE_SIZE = 10;

    /**
     * Next one-based page to request. After two non-empty pages from a fresh start it is 3; an
     * empty or failed response leaves it unchanged, so the next call asks for the same page again.
     */
    private int page = 1;

    /**
     * 红包领取列表接口
     */
    public void loadReceivers(){
        api.getReceiverPage(getView().getPacketId(), page , PAGE_SIZE)
        .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<RecevieUserBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<RecevieUserBean>> resp) {
                // Null data and an empty record list are both treated as no page, so page is not
                // advanced.
                if (ObjectUtils.isEmpty(resp.getData())||ObjectUtils.isEmpty(resp.getData().getRecords())){
                    return;
                }
                page++;
                getView().showReceiveList(resp.getData().getRecords());
            }
        });
    }

    public void refreshReceivers(){
        // Resetting to 1 restarts paging. A non-empty answer leaves page at 2, so a following
        // loadReceivers asks for the second page.
        page = 1;
        api.getReceiverPage(getView().getPacketId(), page, PAGE_SIZE)
                .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<RecevieUserBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<RecevieUserBean>> resp) {
                if (ObjectUtils.isEmpty(resp.getData())||ObjectUtils.isEmpty(resp.getData().getRecords())){
                    return;
                }
                page++;
                // Refresh results go to showReceiveListMore, while loadReceivers results go to
                // showReceiveList.
                getView().showReceiveListMore(resp.getData().getRecords());
            }
        });
    }

    /**
     * 获取红包用户信息接口
     */
    public void loadRedPacketUser(){
        getView().showLoading();
        api.getRedPacketUser(getView().getPacketId())
        .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<RedPacketUserBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<RedPacketUserBean> resp) {
                if (ObjectUtils.isEmpty(resp.getData())){
                    return;
                }
                getView().showRedPacketUser(resp.getData());
            }
        });
    }
}
