/*
 * Wallet main screen contract: shows coin, wallet and miner lists, an empty state and another
 * user's profile, and supplies input text, a pay password and a search keyword. It can also
 * refresh itself on request.
 */
package app.account.view;

import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.user.bean.CoinBean;
import com.fenvetro.user.bean.MinerListBean;
import com.fenvetro.user.bean.WalletListBean;

import java.util.List;

import app.ui.view.BaseView;

public interface WalletMainView extends BaseView {
    void showCoins(List<CoinBean> coinBeans);
    String getInputText();
    void refresh();
    void showWalletList(List<WalletListBean> walletListBeans);
    void showMiners(List<MinerListBean> minerListBeans);
    void showEmptyView();
    String getPayPassword();
    void showOtherUser(OtherUserBean userBean);
    String getSearchKeyword();
}
