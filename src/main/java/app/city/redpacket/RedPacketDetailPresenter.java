/*
 * Loads two independent parts of a red packet detail screen, the receiving user and the packet
 * detail. Each reads its keys from the view at call time and ignores empty data. The only state
 * they share is the API instance.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.ReceiveUserBean;
import com.fenvetro.city.bean.RedPacketDetailBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.RedPacketDetailView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

/*
 *** 红包详情 ***
 */
public class RedPacketDetailPresenter extends BasePresenter<RedPacketDetailView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    public void loadReceiveUser(){
        // Keyed by the view's user id only. When ObjectUtils.isEmpty holds for the data, the view
        // keeps its current content.
        api.getReceiveUser(getView().getPacketId())
        .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ReceiveUserBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ReceiveUserBean> resp) {
                // The request key is the view's packet id, the same one the detail request sends
                // first.
                if (ObjectUtils.isEmpty(resp.getData())){
                    return;
                }
                getView().showReceiveUser(resp.getData());
            }
        });
    }

    /**
     * Only the detail load shows loading first. It sends the packet id, type and red packet id,
     * all read from the view when the call starts.
     */
    public void loadRedPacketDetail(){
        getView().showLoading();
        api.getRedPacketDetail(getView().getPacketId(), getView().getType(), getView().getRedPacketId())
        .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<RedPacketDetailBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<RedPacketDetailBean> resp) {
                if (ObjectUtils.isEmpty(resp.getData())){
                    return;
                }
                getView().showRedPacketDetail(resp.getData());
            }
        });
    }

}
