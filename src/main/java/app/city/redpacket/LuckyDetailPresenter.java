/*
 * Shows loading, requests the lucky-king detail for the given id and number, and passes the data
 * to the view only on a success code.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.LuckyDetailBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.LuckyDetailView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.net.rx.ResultCodes;

import org.jetbrains.annotations.NotNull;

/*
 *** 手气王详情 ***
 */
public class LuckyDetailPresenter extends BasePresenter<LuckyDetailView> {

    private RedPacketApi api = RedPacketApiFactory.create();

    public void loadLuckyDetail(String id, String number) {
        getView().showLoading();
        api.getLuckyDetail(id,number)
        .compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<LuckyDetailBean>>(getView()) {
            @Override
            public void onNext(@NotNull BaseResp<LuckyDetailBean> resp) {
                // A response with any other code makes no view call here.
                if (resp.getCode() == ResultCodes.SUCCESS_CODE){
                    getView().showLuckyDetail(resp.getData());
                }
            }
        });
    }
}
