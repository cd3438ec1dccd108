/*
 * Pays a mall order split across two coins. loadMallCoins fetches combined coin data for the
 * view's balance, verifyPayPassword checks the password, and on a "true" reply submitExchange
 * sends the payment. The default coin is sent as the preferred currency and the selected coin as
 * the extra one, each with an amount read from the view. Result codes update the view and map to a
 * toast or a coin refresh.
 */
package app.presenter2;

import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallMultipleCoinDto;
import com.fenvetro.app.bean.MallPayResult;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.api2.AppApi;
import app.common2.ErrorHandler;
import app.promote.MallCoinView;
import app.api4.UserApi;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

public class MallCoinExchangePresenter extends BasePresenter<MallCoinView> {
    private AppApi payService = app.api2.ApiFactory.create();
    private UserApi commonService = app.user.api.ApiServiceFactory.create();

    public void loadMallCoins() {
        // The request is keyed by the view's current coin balance. Nothing is shown when
        // ObjectUtils.isEmpty holds for the returned data.
        payService.getMallMultipleCoin(
                getView().getCoinBalance())
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<MallMultipleCoinDto>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<MallMultipleCoinDto> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showMultiCoin(resp.getData());
                    }
                });
    }

    /**
     * Payment is submitted only when the response data is exactly the string "true". Any other
     * value does nothing more here, and an ObjectUtils.isEmpty result stops before the comparison.
     */
    public void verifyPayPassword(String psd) {
        getView().showLoading();
        commonService.setPayPassword(psd)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        if (resp.getData().equals("true")) {
                            submitExchange();
                        }
                    }
                });
    }

    /**
     * Reads every value from the view when called, which is after the password check has passed.
     */
    private void submitExchange() {
        String coinId = getView().getCoinId();
        String exchangeNum = getView().getCoinLogo();

        ParmsMap params = new ParmsMap();
        MallCoinBean orderPayCoin = getView().getDefaultCoin();
        MallCoinBean exchangeCoin = getView().getSelectedCoin();

        // Order number, sale price and the fixed sale coin type "LKB" are sent the same way as in
        // the single-coin payment.
        params.put("lchatOrderNo", getView().getCoinType());
        params.put("salePrice", getView().getCoinRate());
        params.put("saleCoinType", "LKB");

        // Preferred pair: the default coin's type, with the amount taken from getCoinId.
        params.put("preferredCoinType", orderPayCoin.getCoinType());
        params.put("preferredAmount", coinId);

        // Extra pair: the selected coin's type, with the amount taken from getCoinLogo.
        params.put("extCoinType", exchangeCoin.getCoinType());
        params.put("extAmount", exchangeNum);

        payService.payMall(params)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<MallPayResult>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<MallPayResult> resp) {
                        MallPayResult data = resp.getData();
                        if (ObjectUtils.isEmpty(data)) {
                            return;
                        }
                        // setCoinNum gets the raw code for every non-empty result. Code 200 toasts
                        // success, 6007 refreshes the coins, 6008 to 6010 toast their own
                        // messages, and other codes do nothing more.
                        getView().setCoinNum(data.getCode());
                        if (data.getCode() == 200) {
                            getView().showToast("兑换成功");
                        } else if (data.getCode() == 6007) {
                            getView().refreshCoins();
                        } else if (data.getCode() == 6008) {
                            getView().showToast("支付金额小于订单金额");
                        } else if (data.getCode() == 6009) {
                            getView().showToast("未查询到订单信息");
                        } else if (data.getCode() == 6010) {
                            getView().showToast("订单已经支付,无需再次支付");
                        }
                    }
                });
    }
}
