/*
 * Supplies a coin type string and displays a CoinDetailBean.
 */
package app.account.view;

import com.fenvetro.user.bean.CoinDetailBean;

import app.ui.view.BaseView;

public interface CoinDetailView extends BaseView {
    void showCoinDetail(CoinDetailBean coinDetailBean);
    String getCoinType();
}
