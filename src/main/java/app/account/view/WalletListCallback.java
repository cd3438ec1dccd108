/*
 * Callback view that receives a WalletListBean list through onSuccess.
 */
package app.account.view;

import com.fenvetro.user.bean.WalletListBean;

import java.util.List;

import app.ui.view.BaseView;

public interface WalletListCallback extends BaseView {
    void onSuccess(List<WalletListBean> walletBean);
}
