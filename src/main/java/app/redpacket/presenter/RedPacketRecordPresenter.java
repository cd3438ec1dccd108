/*
 * Loads a red packet's details and pages through its grab records. refresh starts at page 1, and
 * loadMore continues from the shared page field. Each request is bound to the presenter's
 * lifecycle and reports errors through ErrorHandler. page advances only after a response with
 * non-empty records, so an empty or failed page is requested again by the next loadMore.
 */
package app.redpacket.presenter;

import com.daltero.redpacket.bean.RedPacketDetailBean;
import com.daltero.redpacket.bean.RedpacketBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import redpacket.repository.RedPacketRepository;
import redpacket.repository.RedPacketRepositoryFactory;
import app.framework.mvp.base.BasePresenter;
import app.redpacket.presenter.view.RedPacketRecordView;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class RedPacketRecordPresenter extends BasePresenter<RedPacketRecordView> {
private RedPacketRepository api = RedPacketRepositoryFactory.create();
public static final int PAGE_SIZE = 20;
/**
 * Holds the next page to request, starting at 1; nextPage moves it forward after each non-empty
 * response.
 */
private int page = 1;

public void loadDetail(){
    api.fetchRedPacketDetail(getView().getRedPacketId()).compose(bindToLifecycle())
            .subscribe(new ErrorHandler<BaseResp<RedPacketDetailBean>>(getView()) {
                @Override
                public void onNext(@NonNull BaseResp<RedPacketDetailBean> redPacketDetailBeanBaseResp) {
                    if (ObjectUtils.isEmpty(redPacketDetailBeanBaseResp.getData()))
                    {
                        return;
                    }
                    getView().showDetail(redPacketDetailBeanBaseResp.getData());
                }
            });
}

public void refresh(){
    // The reset happens before the call, so the request asks for page 1. On success page becomes
    // 2, and the following loadMore asks for page 2.
    page = 1;
    api.fetchGrabRecords(getView().getRedPacketId(),PAGE_SIZE,page).compose(bindToLifecycle())
            .subscribe(new ErrorHandler<BaseResp<RedpacketBean>>(getView()) {
                @Override
                public void onNext(@NonNull BaseResp<RedpacketBean> redpacketBeanBaseResp) {
                    if (ObjectUtils.isEmpty(redpacketBeanBaseResp.getData())
                    ||ObjectUtils.isEmpty(redpacketBeanBaseResp.getData().getData()))
                    {
                        return;
                    }

                    //page++
                    nextPage(RedPacketRecordPresenter.this);

                    getView().showRecords(redpacketBeanBaseResp.getData().getData());
                }
            });
}

public void loadMore(){
    api.fetchGrabRecords(getView().getRedPacketId(),PAGE_SIZE,page).compose(bindToLifecycle())
            .subscribe(new ErrorHandler<BaseResp<RedpacketBean>>(getView()) {
                @Override
                public void onNext(@NonNull BaseResp<RedpacketBean> redpacketBeanBaseResp) {
                    if (ObjectUtils.isEmpty(redpacketBeanBaseResp.getData())
                            ||ObjectUtils.isEmpty(redpacketBeanBaseResp.getData().getData()))
                    {
                        return;
                    }

                    //page++
                    nextPage(RedPacketRecordPresenter.this);

                    getView().appendRecords(redpacketBeanBaseResp.getData().getData());
                }
            });
}

/**
 * Uses post-increment: it returns the page value from before the step and leaves the field one
 * higher. For example, it returns 3 and page becomes 4. The callers here ignore the return value.
 */
public static int nextPage(RedPacketRecordPresenter presenter){
    return presenter.page++;
}
}
