/*
 * Displays a list of BankListBean items and has a separate callback for the empty case.
 */
package app.account.view;

import com.fenvetro.user.bean.BankListBean;

import java.util.List;

import app.ui.view.BaseView;

public interface BankListView extends BaseView {
    void showBankList(List<BankListBean> bankListBeans);
    void showBankEmpty();
}
