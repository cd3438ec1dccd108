/*
 * View contract that shows a list of insufficient-balance entries and reports a type string
 * through getType.
 */
package app.city.redpacket.view;

import com.fenvetro.city.bean.InsufficientBalanceBean;

import java.util.List;

import app.ui.view.BaseView;

public interface InsufficientBalanceView extends BaseView {
    void showInsufficientBalance(List<InsufficientBalanceBean> insufficientBalanceBeans);

    String getType();
}
