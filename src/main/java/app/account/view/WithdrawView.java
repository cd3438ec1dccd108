/*
 * Withdraw screen driven by WithdrawPresenter: shows withdraw amounts, pay ways, user info, the
 * Alipay account, rule text, and a result or an error message, and supplies the pay password.
 */
package app.account.view;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.WithdrawMoneyBean;
import com.fenvetro.user.bean.WithdrawResultBean;

import app.ui.view.BaseView;

public interface WithdrawView extends BaseView {
   void showWithdrawMoney(WithdrawMoneyBean withdrawMoneyBean);
   void showPayWay(PayWayBean payWayBean);
   void showUserInfo(UserBean userBean);
   void showAlipayAccount(AlipayAccountBean alipayAccountBean);
   /**
    * WithdrawPresenter calls this after setPayPassword answers, so the screen can reload its data.
    */
   void refresh();
   /**
    * Read by WithdrawPresenter.verifyPayPassword and sent unchanged to setPayPassword.
    */
   String getPayPassword();
   void showAgreementText(String msg);
   void showWithdrawResult(WithdrawResultBean withdrawResultBean);
   void showWithdrawError(String msg);
}
