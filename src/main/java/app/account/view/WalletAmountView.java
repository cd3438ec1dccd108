/*
 * Screen contract with a single callback that shows a WalletAmountBean.
 */
package app.account.view;

import com.fenvetro.user.bean.WalletAmountBean;

import app.ui.view.BaseView;

public interface WalletAmountView extends BaseView {
    void showWalletAmount(WalletAmountBean walletAmountBean);
}
