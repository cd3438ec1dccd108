/*
 * Contract for a screen showing a multi-coin result that reports the selected and default coins,
 * plus the chosen coin's type, balance, logo, rate and id as strings.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallMultipleCoinDto;

public interface MallCoinView extends BaseView {
    void showMultiCoin(MallMultipleCoinDto result);

    void setCoinNum(int count);

    String getCoinType();

    String getCoinBalance();

    MallCoinBean getSelectedCoin();

    MallCoinBean getDefaultCoin();

    String getCoinLogo();

    void refreshCoins();

    String getCoinRate();

    String getCoinId();

}
