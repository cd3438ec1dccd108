/*
 * Checks the amount and count held by the view, fetches the red packet limits from the server, and
 * on success posts a PublishRedpacketEvent and closes the page. The local checks run first, so an
 * empty or non-positive count never reaches the network. The limit checks run in the response
 * callback because they need the fetched config.
 */
package app.redpacket.presenter;

import android.text.TextUtils;

import com.daltero.redpacket.bean.RedPacketConfigBean;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import redpacket.repository.RedPacketRepository;
import redpacket.repository.RedPacketRepositoryFactory;
import app.framework.mvp.base.BasePresenter;
import app.redpacket.presenter.view.PublishRedpacketView;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

public class PublishRedpacketPresenter extends BasePresenter<PublishRedpacketView> {
    private RedPacketRepository api = RedPacketRepositoryFactory.create();

    public void publish(){
        String money = getView().getMoney();
        String num = getView().getNum();
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(num)){
            getView().showToast("请输入红包金额与个数");
            return;
        }

        // Both strings are parsed with Integer.valueOf here and again later, so they are expected
        // to hold whole numbers. A count of 0 or less stops here.
        if (Integer.valueOf(num)<=0){
            getView().showToast("红包个数不能低于1");
            return;
        }
        getView().showLoading();
        api.fetchRedPacketConfig().compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RedPacketConfigBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RedPacketConfigBean> baseRespBaseResp) {
                        RedPacketConfigBean data = baseRespBaseResp.getData();
                        if (ObjectUtils.isEmpty(data) || ObjectUtils.isEmpty(data.getValue()))
                        {
                            getView().showToast("数据错误");
                            return;
                        }

                        // Only the first entry of the value list supplies the limits, and the
                        // empty check above means that entry exists.
                        RedPacketConfigBean.ValueDTO valueDTO = data.getValue().get(0);
                        if (Integer.valueOf(money) < valueDTO.getMin_cost()){
                            getView().showToast("红包最低金额不能小于"+valueDTO.getMin_cost()+"元");
                            return;
                        }

                        // The amount must cover the per-packet minimum times the count. With
                        // min_rec 1, num 5 and money 3, 1*5 = 5 is greater than 3, so the toast is
                        // shown and nothing is posted.
                        if (valueDTO.getMin_rec()*Integer.valueOf(num)>Integer.valueOf(money)) {
                            getView().showToast("单个红包金额不得低于"+valueDTO.getMin_rec()+"元");
                            return;
                        }
                        PublishRedpacketEvent publishRedpacketEvent = new PublishRedpacketEvent();
                        publishRedpacketEvent.setRedPacketType(getView().getRedPacketType());
                        publishRedpacketEvent.setRedbagMoney(Integer.valueOf(money));
                        publishRedpacketEvent.setRedbagNum(Integer.valueOf(num));
                        EventBus.getDefault().post(publishRedpacketEvent);
                        getView().closePage();
                        return;
                    }
                });

    }
}
