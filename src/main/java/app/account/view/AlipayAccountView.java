/*
 * Alipay account screen contract: supplies real name, account number, name and type, submits the
 * form, and shows a loaded account.
 */
package app.account.view;

import com.fenvetro.user.bean.AlipayAccountBean;

import app.ui.view.BaseView;

public interface AlipayAccountView extends BaseView {
    void submitAccount();
    void showAlipayAccount(AlipayAccountBean alipayAccountBean);
    String getRealName();

    String getAccountNumber();
    String getName();
    String getAccountType();
}
