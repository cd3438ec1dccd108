/*
 * Wallet screen: shows a UserBean together with a UserWalletBean of wallet data.
 */
package app.account.view;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.UserWalletBean;

import app.ui.view.BaseView;

public interface WalletView extends BaseView {
    void showUserInfo(UserBean userBean);
    void showUserWallet(UserWalletBean walletBean);
}
