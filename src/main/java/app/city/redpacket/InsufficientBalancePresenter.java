/*
 * Requests the insufficient-balance list for the type the view reports and passes it to the view's
 * showInsufficientBalance when it is not empty. The response arrives in an ErrorHandler built with
 * the view.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.InsufficientBalanceBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.InsufficientBalanceView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

/*
 *** 余额不足 ***
 */
public class InsufficientBalancePresenter extends BasePresenter<InsufficientBalanceView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    /**
     * Loads the list for the view's current type. When ObjectUtils.isEmpty holds for the data, the
     * view keeps what it already shows.
     */
    public void loadInsufficientBalances(){
        // getView() is read when the call starts, so a view must be attached; the type it reports
        // at that moment keys the request.
        api.getInsufficientBalanceList(getView().getType())
        .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<InsufficientBalanceBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<InsufficientBalanceBean>> resp) {
                if (ObjectUtils.isEmpty(resp.getData())){
                    return;
                }

                getView().showInsufficientBalance(resp.getData());
            }
        });

    }
}
