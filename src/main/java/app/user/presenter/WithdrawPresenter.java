/*
 * Presenter for the withdraw screen: each public method makes one API call, binds it to the
 * lifecycle with bindToLifecycle, and passes the response data to one WithdrawView callback. Every
 * subscription uses an ErrorHandler built with the view, and that handler overrides only onNext.
 * Two API handles are used: walletApi serves the Alipay, withdraw, rule, amount and pay-way calls,
 * and userApi serves user info and the pay password. Apart from these two handles the presenter
 * keeps no state, and no method relies on another having run first.
 */
package app.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.WithdrawMoneyBean;
import com.fenvetro.user.bean.WithdrawResultBean;
import com.fenvetro.user.ui.activity.WithdrawDetailActivity;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.WithdrawView;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    /**
     * walletApi and userApi are both the UserApi.
     */
    private UserApi walletApi = ApiFactory.create();
    /**
     * Built by a different factory than walletApi, and used here only for getUserInfo and
     * setPayPassword.
     */
    private UserApi userApi = ApiServiceFactory.create();

    /**
     * Fetches the bound Alipay account and shows its data; a null data field is passed to the view
     * unchanged.
     */
    public void loadAlipayAccount() {
        walletApi.getAlipayAccount()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<AlipayAccountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<AlipayAccountBean> bankBasicsBaseResp) {
                        WithdrawPresenter.this.getView().showAlipayAccount(bankBasicsBaseResp.getData());
                    }
                });
    }

    /**
     * Fetches the current user and passes the UserBean straight to showUserInfo.
     */
    public void loadUserInfo() {
        userApi.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> bankBasicsBaseResp) {
                        WithdrawPresenter.this.getView().showUserInfo(bankBasicsBaseResp.getData());
                    }
                });

    }

    /**
     * Reads the pay password from the view and sends it through setPayPassword; any response that
     * reaches onNext refreshes the view, whatever its body says.
     */
    public void verifyPayPassword() {
        String code = getView().getPayPassword();
        userApi.setPayPassword(code)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> result) {
                        WithdrawPresenter.this.getView().refresh();
                    }
                });

    }

    /**
     * Shows loading, then sends amount and card id to the API in the reverse order of this
     * method's parameters, so callers must pass bankCardId first.
     */
    public void requestWithdraw( int bankCardId,int amount) {
        getView().showLoading();
        walletApi.requestWithdraw(amount, bankCardId)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<WithdrawResultBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<WithdrawResultBean> result) {
                       // 200: success, 407: outside withdraw hours, 100: no withdrawals left, 101: amount out of range
                       if(result.getData().getStatus() == 200){
                           // On status 200 the new withdrawal's id is put into a Bundle under the
                           // key "id", and the detail activity is opened with it.
                           Bundle bundle = new Bundle();
                           bundle.putLong("id", result.getData().getId());
                           ActivityUtils.startActivity(bundle,WithdrawDetailActivity.class);
                           
                       } else if (result.getData().getStatus() == 407) {
                         // TextUtils.isEmpty treats null and an empty string alike, so both fall
                         // back to the built-in toast.
                         if(TextUtils.isEmpty(result.getData().getErrorMessage())){
                            WithdrawPresenter.this.getView().showToast("提现不在时间段");
                         }else{
                            WithdrawPresenter.this.getView().showWithdrawError(result.getData().getErrorMessage());
                         }
                       }else if(result.getData().getStatus() == 100){
                           WithdrawPresenter.this.getView().showToast("提现次数不足");
                       }else if(result.getData().getStatus() == 101){
                           WithdrawPresenter.this.getView().showToast("提现金额不在范围内");
                       }else{
                           // Any other status shows the top-level response message instead of the
                           // data's error message.
                           WithdrawPresenter.this.getView().showToast(result.message);
                       }
                    }
                    ;
                });

    }

    /**
     * Sends money, type and id to withdrawAmount in that order, with id last, unlike
     * requestWithdraw, and shows the returned WithdrawResultBean without checking its status.
     */
    public void submitTransfer(double money,int id,int type) {
        walletApi.withdrawAmount(money,type,id)
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<WithdrawResultBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<WithdrawResultBean> result) {
                        WithdrawPresenter.this.getView().showWithdrawResult(result.getData());
                    }
                    ;
                });

    }

    /**
     * Loads the withdraw rule string and passes it to showAgreementText.
     */
    public void loadAgreement() {
        walletApi.getWithdrawRule()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> result) {
                        WithdrawPresenter.this.getView().showAgreementText(result.getData());
                    }
                    ;
                });

    }

    /**
     * Shows loading before fetching the selectable withdraw amounts.
     */
    public void loadWithdrawMoney() {
        getView().showLoading();
        walletApi.getWithdrawItems()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<WithdrawMoneyBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<WithdrawMoneyBean> result) {
                        WithdrawPresenter.this.getView().showWithdrawMoney(result.getData());
                    }
                    ;
                });

    }

    /**
     * Loads the withdraw pay ways and passes the PayWayBean to showPayWay.
     */
    public void loadPayWays() {
        walletApi.getWithdrawPayWay()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<PayWayBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<PayWayBean> result) {
                        WithdrawPresenter.this.getView().showPayWay(result.getData());
                    }
                    ;
                });

    }
}
