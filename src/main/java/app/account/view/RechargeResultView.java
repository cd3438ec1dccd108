/*
 * Screen contract with a single callback that shows a RechargeBean.
 */
package app.account.view;

import com.fenvetro.user.bean.RechargeBean;

import app.ui.view.BaseView;

public interface RechargeResultView extends BaseView {
    void showRechargeInfo(RechargeBean rechargeBean);
}
