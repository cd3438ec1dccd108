/*
 * Wallet list screen that receives its WalletListBean list through onSuccess.
 */
package app.account.view;

import com.fenvetro.user.bean.WalletListBean;

import java.util.List;

import app.ui.view.BaseView;

public interface WalletListView extends BaseView {
    void onSuccess(List<WalletListBean> walletListBeans);
}
