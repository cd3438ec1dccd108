/*
 * Supplies an integer bank type and displays a BankLimitBean.
 */
package app.account.view;

import com.fenvetro.user.bean.BankLimitBean;

import app.ui.view.BaseView;

public interface BankLimitView extends BaseView {
    int getBankType();
    void showBankLimit(BankLimitBean bankListBeans);

}
