/*
 * Pays a mall order with one coin. It lists the available coins, checks the pay password through
 * setPayPassword, and on a "true" reply submits payment with the coin the view has selected. The
 * result code goes to the view and is mapped to a toast or a coin refresh.
 */
package app.presenter2;

import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallPayResult;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.api2.AppApi;
import app.common2.ErrorHandler;
import app.promote.MallCoinListView;
import app.api4.UserApi;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class CoinPayPresenter extends BasePresenter<MallCoinListView> {
    private UserApi commonService = app.user.api.ApiServiceFactory.create();
    private AppApi payService = app.api2.ApiFactory.create();

    public void loadCoinList() {
        // Nothing is shown when ObjectUtils.isEmpty holds for the returned list.
        payService.getMallCoins()
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<List<MallCoinBean>>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<List<MallCoinBean>> resp) {
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showCoins(resp.getData());
                    }
                });
    }

    /**
     * Any reply other than exactly "true", including empty data, ends here without paying.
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
     * Reads the order number, sale price and coin choice from the view at submit time, so they
     * reflect the view's state after the password check.
     */
    private void submitExchange() {
        MallCoinBean exchangeCoin = getView().getSelectedCoin();

        ParmsMap params = new ParmsMap();
        params.put("lchatOrderNo", getView().getCoinType());
        params.put("salePrice", getView().getCoinRate());
        // The sale side is always the fixed coin type "LKB", whatever the user selected.
        params.put("saleCoinType", "LKB");

        params.put("preferredCoinType", exchangeCoin.getCoinType());
        // 支付的金额
        params.put("preferredAmount", exchangeCoin.getOrderPayNum().toPlainString());

        payService.payMall(params)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<MallPayResult>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<MallPayResult> resp) {
                        MallPayResult data = resp.getData();
                        if (ObjectUtils.isEmpty(data)) {
                            return;
                        }
                        // setCoinNum receives the raw code for every non-empty result before the
                        // branch. Code 200 toasts success, 6007 refreshes the coin list, 6008 to
                        // 6010 toast their own messages, and any other code shows nothing more.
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
