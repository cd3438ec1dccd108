/*
 * Screen contract with a single callback that displays a list of CanBindBank entries.
 */
package app.account.view;

import com.fenvetro.user.bean.CanBindBank;

import java.util.List;

import app.ui.view.BaseView;

public interface CanBindBankView extends BaseView {
    void showCanBindBanks(List<CanBindBank> bankListBeans);
}
