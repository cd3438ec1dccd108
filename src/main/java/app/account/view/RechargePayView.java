package app.account.view;

import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.user.bean.AgreementBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.RechargeBean;
import com.fenvetro.user.enums.RechargeType;

import app.ui.view.BaseView;

/**
 * Recharge screen. It supplies the selected pay way, recharge type, amount text, custom amount and
 * activity, and gets pay results, the recharge explanation and errors back.
 */
public interface RechargePayView extends BaseView {
    void showRechargeExplain(String msg);
    void showPayResult(PayBean payBean);
    PayWayBean.ValueBean getSelectedPayWay();
    RechargeType getRechargeType();
    String getAmountText();
    void showAgreement(AgreementBean agreementBean);
    void showPayPasswordDialog();
    int getCustomAmount();
    void showRechargeInfo(RechargeBean rechargeBean);
    void showPayWays(PayWayBean payWayBean);
    RechargeBean.UserActivityBuyItemVoListBean getSelectedActivity();
    void showSetPayPasswordPrompt();
    void showRechargeSuccessDialog();
    void showPayError(String msg);
}
