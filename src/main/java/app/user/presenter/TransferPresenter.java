/*
 * Backs a wallet transfer screen: it loads the miner list, coin list and wallets for display,
 * looks up the receiving user, sends the pay password and sends the transfer. transfer validates
 * in order: a coin type must be chosen, an amount typed, and the amount must parse and not exceed
 * the given balance; any failure shows a toast and sends nothing. Each load passes the server data
 * to the view unchanged, except loadOtherUser, which drops an empty reply.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.user.bean.CoinBean;
import com.fenvetro.user.bean.MinerListBean;
import com.fenvetro.user.bean.WalletListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.WalletMainView;
import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds two UserApi clients. Miners, coins, wallets and transfers use api; user lookup
 * and the pay password use userApi.
 */
public class TransferPresenter extends BasePresenter<WalletMainView> {

    private UserApi api = ApiFactory.create();
    private UserApi userApi = ApiServiceFactory.create();

    public void loadMiners(String coinType) {
        api.getMinerList(coinType)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<List<MinerListBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<MinerListBean>> listBaseResp) {
                        // A null list from the server is passed on as null; the view has to cope
                        // with it.
                        getView().showMiners(listBaseResp.getData());
                    }
                });
    }

    public void loadOtherUser(String userCode) {
        userApi.getOtherUserInfo(userCode)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<OtherUserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<OtherUserBean> otherUserBeanBaseResp) {
                        // ObjectUtils.isEmpty is true for null data, so a reply without data
                        // leaves the view untouched.
                        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(otherUserBeanBaseResp.getData())) {
                            return;
                        }
                        getView().showOtherUser(otherUserBeanBaseResp.getData());
                    }
                });
    }

    public void transfer(String userCode, String coinType, String balance) {
        // coinType is checked before the amount is read, so a missing coin type is reported first
        // even when the amount is empty too.
        if (TextUtils.isEmpty(coinType)) {
            getView().showToast("请选择币种");
            return;
        }
        // The amount comes from getSearchKeyword and the third argument of transferCoin from
        // getInputText; both are read from the view here, when the transfer starts.
        String amount = getView().getSearchKeyword();
        String inputText = getView().getInputText();
        if (TextUtils.isEmpty(amount)) {
            getView().showToast("请输入转账数量");
            return;
        }
        // Compares by value, so "10" and "10.00" are equal and transferring the whole balance is
        // allowed. Example: amount 10.5 with balance 10 gives 1 and is refused. A non-numeric
        // amount or balance shows a toast and sends nothing.
        try {
            if (new BigDecimal(amount).compareTo(new BigDecimal(balance)) == 1) {
                getView().showToast("转账数量不能大于可用数量");
                return;
            }
        } catch (NumberFormatException e) {
            getView().showToast("请输入转账数量");
            return;
        }
        // userCode goes to the server as given; only coinType and the amount are checked before
        // this call.
        api.transferCoin(userCode,coinType,inputText,amount)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> stringBaseResp) {
                        // Only the literal data "true" counts as success; any other string leaves
                        // the view as it is with no toast.
                        if (stringBaseResp.getData().equals("true")) {
                            getView().showToast("转账成功");
                            getView().showEmptyView();
                        }
                    }
                });
    }

    public void verifyTransferPassword() {
        // The pay password is sent through setPayPassword without any local check, and refresh
        // runs for any reply that reaches onNext.
        String password = getView().getPayPassword();
        userApi.setPayPassword(password)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> s) {
                        getView().refresh();
                    }
                });
    }

    public void loadCoins() {
        // Only loadCoins shows loading first; the other calls in this presenter run without it.
        getView().showLoading();
        api.getCoinList()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<List<CoinBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<CoinBean>> listBaseResp) {
                        getView().showCoins(listBaseResp.getData());
                    }
                });
    }

    public void loadWallets() {
        api.getWalletList()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<List<WalletListBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<WalletListBean>> listBaseResp) {
                        getView().showWalletList(listBaseResp.getData());
                    }
                });
    }

}
