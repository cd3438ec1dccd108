/*
 * Runs the recharge payment flow for a RechargePayView. It loads recharge info, the agreement and
 * tips, and validates the chosen package or custom amount before fetching pay ways. onPayClicked
 * picks the path by pay-way type: types 1 and 2 pay at once with no password, while 3, 4 and 8 go
 * through the pay-password dialogs, and verifyPayPassword checks the password before it calls pay.
 * For type 8, pay queries the order once through checkPayStatus, which reloads the recharge info
 * on success.
 */
package app.user.presenter;

import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.AgreementBean;
import com.fenvetro.user.bean.PayResultBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.RechargeBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.data.db.UserManager;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.RechargePayView;
import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class RechargePayPresenter extends BasePresenter<RechargePayView> {
    private UserApi api;
    private UserApi loginApi;

    public RechargePayPresenter() {
        this.api = ApiFactory.create();
        this.loginApi = ApiServiceFactory.create();
    }

    /**
     * Only pay's type 8 branch calls this, after the pay reply reports payResult 1. Status -1
     * shows the failure toast and 1 shows the in-progress toast. Any other status, such as 0,
     * changes nothing, and there is no retry.
     */
    private void checkPayStatus(String orderId, String payType) {
        api.getPayResult(orderId, payType)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<PayResultBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<PayResultBean> resp) {
                        int status = resp.getData().getStatus();
                        if (status == -1)
                            RechargePayPresenter.this.getView().showToast("充值失败");
                        else if (status == 2) {
                            RechargePayPresenter.this.getView().showRechargeSuccessDialog();
                            // A finished recharge shows the recharge success dialog and reloads the
                            // recharge info.
                            refreshRechargeInfo();
                        } else if (status == 1) {
                            RechargePayPresenter.this.getView().showToast("订单正在处理中");
                        }
                    }
                });
    }

    /**
     * Only PACKAGE and CUSTOM are checked; any other recharge type goes straight to loading pay
     * ways. Passing the checks shows the pay ways; this method never calls pay.
     */
    public void submitRecharge() {
        switch (getView().getRechargeType()) {
            //套餐充值
            case PACKAGE:
                // ObjectUtils.isEmpty treats null as empty, so having no selection stops here.
                if (ObjectUtils.isEmpty(getView().getSelectedActivity())) {
                    getView().showToast("请选择套餐");
                    return;
                }
                break;
            //自定义金额充值
            case CUSTOM:
                // Rejects zero and negative values from getCustomAmount.
                if (getView().getCustomAmount() <= 0) {
                    getView().showToast("请输入充值金额");
                    return;
                }
                break;
        }

        getView().showLoading();

        api.getRechargePayWay()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<PayWayBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<PayWayBean> resp) {
                        RechargePayPresenter.this.getView().showPayWays(resp.getData());
                    }
                });
    }

    public void loadAgreement() {
        getView().showLoading();

        api.getRechargeAgreement()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<AgreementBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<AgreementBean> resp) {
                        RechargePayPresenter.this.getView().showAgreement(resp.getData());
                    }
                });
    }

    public void loadRechargeTips() {
        getView().showLoading();

        api.getActivityRule()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        RechargePayPresenter.this.getView().showRechargeExplain(resp.getData());
                    }
                });
    }

    /**
     * Preconditions: a pay way must be selected, and for PACKAGE an activity must be selected,
     * since both are dereferenced without checks.
     */
    public void pay(final String payPassword) {
        ParmsMap parmsMap = new ParmsMap();
        // payPassword is added only when ObjectUtils.isNotEmpty holds for it.
        if (ObjectUtils.isNotEmpty(payPassword))
            parmsMap.put("payPassword", payPassword);

        // buyType comes from the recharge type's getType. For CUSTOM the amount is sent as
        // getAmountText's text, not the number that submitRecharge checked.
        parmsMap.put("buyType", getView().getRechargeType().getType());
        switch (getView().getRechargeType()) {
            //套餐充值
            case PACKAGE:
                parmsMap.put("packageId", getView().getSelectedActivity().getId());
                break;
            //自定义金额充值
            case CUSTOM:
                parmsMap.put("amount", getView().getAmountText());
                break;
        }
        //充值方式参数
        final PayWayBean.ValueBean payWay = getView().getSelectedPayWay();
        parmsMap.put("payType", payWay.getType());
        //银行卡充值
        if (ObjectUtils.isNotEmpty(payWay.getBankCardId()))
            parmsMap.put("bankCardId", payWay.getBankCardId());

        parmsMap.put("number", 1);

        // payWay is final and captured, so the callback switches on the type chosen at request
        // time even if the view's selection changes before the reply.
        api.confirmLktBuy(parmsMap)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<PayBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<PayBean> resp) {
                        PayBean valueBean = resp.getData();
                        // Returns without any view change when ObjectUtils.isEmpty holds for the
                        // payload.
                        if (ObjectUtils.isEmpty(resp.getData())) return;
                        // Type 1 passes the URL to showPayError, 2 shows the result, 3 and 4 show
                        // the recharge success dialog, and 8 checks the order. Any other type does
                        // nothing.
                        switch (payWay.getType()) {
                            case 1:
                                RechargePayPresenter.this.getView().showPayError(valueBean.getUrl());
                                break;
                            case 2:
                                RechargePayPresenter.this.getView().showPayResult(valueBean);
                                break;
                            case 3:
                            case 4:
                                RechargePayPresenter.this.getView().showRechargeSuccessDialog();
                                break;
                            case 8:
                                // payResult 1 leads to the status query with bizOrderId and the
                                // type as strings, so order 5021 with type 8 becomes "5021" and
                                // "8". Any other value shows the reply's message.
                                if (valueBean.getPayResult() == 1) {
                                    checkPayStatus(String.valueOf(valueBean.getBizOrderId()), String.valueOf(payWay.getType()));
                                }
                                else {
                                    RechargePayPresenter.this.getView().showToast(valueBean.getMessage());
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Also called from checkPayStatus after status 2, which puts the view into loading again.
     */
    public void refreshRechargeInfo() {
        getView().showLoading();

        api.getBuyActivityItem()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<RechargeBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RechargeBean> resp) {
                        RechargePayPresenter.this.getView().showRechargeInfo(resp.getData());
                    }
                });
    }

    /**
     * The selected pay way must be non-null. A null current user returns with nothing shown, and
     * types other than 1, 2, 3, 4 and 8 do nothing.
     */
    public void onPayClicked() {
        switch (getView().getSelectedPayWay().getType()) {
            case 1:
            case 2:
                // The empty string is left out of pay's map, so types 1 and 2 are sent with no
                // payPassword.
                pay("");
                break;
            case 3:
            case 8:
            case 4:
                final UserBean userBean = UserManager.getInstance().getCurrentUser();
                if (userBean == null)
                    return;

                // Any value other than 1 shows the set-pay-password prompt. Only 1 goes straight to
                // showPayPasswordDialog.
                if (userBean.getIsSetPayPassword() != 1) {
                    getView().showSetPayPasswordPrompt();
                } else
                    getView().showPayPasswordDialog();
                break;
        }
    }

    /**
     * The password is sent through setPayPassword, and pay runs only when the reply's data is
     * exactly "true"; "TRUE", "false" or anything else stops with nothing shown. The same password
     * then goes into pay's map.
     */
    public void verifyPayPassword(final String payPassword) {
        getView().showLoading();

        loginApi.setPayPassword(payPassword)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        // Returns when ObjectUtils.isEmpty holds for the reply, before equals is
                        // called on it.
                        if (ObjectUtils.isEmpty(resp.getData())) return;

                        if (resp.getData().equals("true"))
                            pay(payPassword);
                    }
                });
    }
}
