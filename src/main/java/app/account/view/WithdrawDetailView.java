/*
 * Screen contract with a single callback that shows a WithdrawDetailBean.
 */
package app.account.view;

import com.fenvetro.user.bean.WithdrawDetailBean;

import app.ui.view.BaseView;

public interface WithdrawDetailView extends BaseView {
   void showWithdrawDetail(WithdrawDetailBean withdrawDetailBean);
}
