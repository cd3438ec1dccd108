package app.city.redpacket;

import com.fenvetro.city.bean.InsufficientBalanceBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.InsufficientBalanceView;
import app.common2.ErrorHandler;
import app.core.presenter.BasePresenter;
import g.g.a.c.n0;

import i.b.r0.e_2;

import java.util.List;

/*
 *** 余额不足 ***
 */
public class InsufficientBalancePresenter extends BasePresenter<InsufficientBalanceView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    /**
     * Loads the list for the view's current type. When the n0.o test on the data holds, the view
     * keeps what it already shows.
     */
    public void loadInsufficientBalances(){
        api.getInsufficientBalanceList(getView().getType())
        .q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<InsufficientBalanceBean>>>(getView()) {
            @Override
            public void onNext(@e_2 BaseResp<List<InsufficientBalanceBean>> resp) {
                if (n0.o(resp.getData())){
                    return;
                }

                getView().showInsufficientBalance(resp.getData());
            }
        });

    }
}
