/*
 * View contract for the packet release screen. It supplies the entered amount, count, packet type,
 * pay way, reward rebate and release event. It receives the config, pay ways, rebates and
 * progress, and drives the payment steps: pay password dialog, set-password prompt, web or
 * mini-program payment, and a wait dialog.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.PayWayBean;
import com.fenvetro.city.bean.RedPacketConfigBean;
import com.fenvetro.city.event.ReleaseRedPacketEvent;
import com.fenvetro.city.ui.enums.RedPacketTypeBean;
import com.fenvetro.provider.bean.PayBean;

import java.util.List;

import app.ui.view.BaseView;

public interface ReleaseRedPacketView extends BaseView {
    void showPayWays(List<PayWayBean> payWays);

    String getAmountText();

    RedPacketTypeBean getRedPacketType();

    String getCountText();

    /**
     * Takes the whole config, while showRewardRebates receives only the rebate list.
     */
    void applyDefaultRewardRebate(RedPacketConfigBean redPacketConfigBean);

    void openMainVideoPage();

    void showPayPasswordDialog();

    void showSetPayPasswordPrompt();

    void launchWechatMiniProgramPay(PayBean payBean);

    void dismissProgress();

    /**
     * Progress text is passed as a plain message string.
     */
    void showProgress(String msg);

    void showRedPacketConfig(RedPacketConfigBean redPacketConfigBean);

    PayWayBean getPayWay();

    RedPacketConfigBean.RewardRebatesDTO getRewardRebate();

    void openAlipayWebPay(PayBean payBean);

    void showPayWaitDialog(PayBean payBean);

    void showRewardRebates(List<RedPacketConfigBean.RewardRebatesDTO> rewardRebates);

    ReleaseRedPacketEvent getReleaseEvent();
}
