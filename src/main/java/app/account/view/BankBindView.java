/*
 * Bank binding screen: supplies a BankBindBean, starts binding itself and shows success.
 */
package app.account.view;

import com.fenvetro.user.bean.BankBindBean;

import app.ui.view.BaseView;

public interface BankBindView extends BaseView {
    void bindBank();
    void showBankBindSuccess();
    BankBindBean getBankBindInfo();

}
