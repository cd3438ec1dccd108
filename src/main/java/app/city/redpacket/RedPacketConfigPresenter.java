/*
 * Fetches the red packet configuration and turns its reward rebate list into one message holding
 * the largest rate as a whole percentage plus 100, then shows it through
 * PasswordErrorView.showPasswordError. Nothing is shown when the data or the rebate list is empty.
 */
package app.city.redpacket;

import com.fenvetro.city.bean.RedPacketConfigBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api3.RedPacketApi;
import app.api3.RedPacketApiFactory;
import app.city.redpacket.view.PasswordErrorView;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class RedPacketConfigPresenter extends BasePresenter<PasswordErrorView> {
    private RedPacketApi api = RedPacketApiFactory.create();

    public void loadMaxRewardRate() {
        api.getRedPacketConfig()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<RedPacketConfigBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RedPacketConfigBean> redPacketConfigBeanBaseResp) {
                        if (ObjectUtils.isEmpty(redPacketConfigBeanBaseResp.getData())
                                ||
                                ObjectUtils.isEmpty(redPacketConfigBeanBaseResp.getData().getRewardRebates())) {
                            return;
                        }

                        // Starts at 0, so the result is the largest computed value, or 0 if none
                        // is positive.
                        int maxIntValue = 0;
                        for (RedPacketConfigBean.RewardRebatesDTO dto : redPacketConfigBeanBaseResp.getData().getRewardRebates()) {
                            // Rates arrive as strings. trim drops surrounding spaces before
                            // parsing, and text that is not a number makes Double.valueOf throw
                            // NumberFormatException.
                            double rate = Double.valueOf(dto.getRate().trim());
                            // Example: rate "0.5" gives 100 * 0.5 = 50.0, cast to 50, plus 100 =
                            // 150, so the message ends in 150%. The int cast truncates toward
                            // zero.
                            int value = (int) (100 * rate) + 100;
                            if (value > maxIntValue) {
                                maxIntValue = value;
                            }
                        }
                        String content = "最高可获得(发布红包金额的)" + maxIntValue + "%";
                        getView().showPasswordError(content);
                    }
                });
    }
}
