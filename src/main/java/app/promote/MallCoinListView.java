/*
 * Contract for a coin-list screen that shows coins and a coin count, and reports the chosen coin,
 * its type and a rate as text.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.bean.MallCoinBean;

import java.util.List;

public interface MallCoinListView extends BaseView {
    void showCoins(List<MallCoinBean> result);

    void setCoinNum(int count);

    String getCoinType();

    MallCoinBean getSelectedCoin();

    void refreshCoins();

    String getCoinRate();
}
