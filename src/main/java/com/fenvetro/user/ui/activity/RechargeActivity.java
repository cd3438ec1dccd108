/*
 * Runs the recharge screen, with two tabs: page 0 holds package choices from packageFragment and
 * page 1 holds a custom amount from customFragment. Button taps go to the presenter. The presenter
 * calls back through the RechargePayView methods here to show balances, dialogs and results, and
 * it reads the current tab, amount and chosen pay way from them. The payment flow goes from the
 * pay-way dialog (which stores selectedPayWay) to the password dialog, then to payment or the
 * success dialog. These reads depend on both fragments, created in initListeners, staying alive.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.bean.WXPayInfoBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.fenvetro.user.bean.AgreementBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.RechargeBean;
import com.fenvetro.user.enums.RechargeType;
import com.fenvetro.user.ui.dialog.PaymentDialog;
import com.fenvetro.user.ui.dialog.RechargeAgreementDialog;
import com.fenvetro.user.ui.dialog.RechargeExplainDialog;
import com.fenvetro.user.ui.dialog.RechargePwdDialog;
import com.fenvetro.user.ui.dialog.RechargeSuccessDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.main.common.ui.adapter.FragmentAdapter;
import app.main.user.databinding.RechargeBinding;
import app.user.presenter.RechargePayPresenter;
import app.account.view.RechargePayView;
import app.user.adapter.RechargeTabAdapter;
import app.relation.ui.RechargeFragment;
import app.relation.ui.RechargePackageFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/user_module/activity_recharge")
public class RechargeActivity extends BaseMvpActivity<RechargeBinding, RechargePayPresenter> implements RechargePayView {

    private RechargePackageFragment packageFragment;
    private RechargeFragment customFragment;
    
    private PayWayBean.ValueBean selectedPayWay;

    @Override
    public void initViews() {
        super.initViews();

        // The tips row asks the presenter for recharge tips, and the agreement row asks it for the
        // agreement, which comes back through showAgreement.
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvRechargeTips.setOnClickListener(this::onAgreementClick);
        binding.tvAgreement.setOnClickListener(this::onRechargeRecordClick);
        binding.btnRecharge.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAgreementClick(View v) {
        presenter.loadRechargeTips();
    }

    private void onRechargeRecordClick(View v) {
        presenter.loadAgreement();
    }

    private void onSubmitClick(View v) {
        // Hides the keyboard first so that a custom amount still being typed does not leave the
        // soft input over the dialogs the submit may open.
        KeyboardUtils.hideSoftInput(this);
        presenter.submitRecharge();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Both fragments are kept in fields because the getters below read the selection straight
        // from them. Page order here fixes the tab index used by getRechargeType.
        packageFragment = new RechargePackageFragment();
        customFragment = new RechargeFragment();
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), packageFragment, customFragment));
        // A limit of 2 keeps both pages alive while switching tabs. getAmountText and
        // showRechargeSuccessDialog read the selection from either fragment, whichever page is
        // showing.
        binding.viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new RechargeTabAdapter(binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }

    @Override
    public void initData() {
        super.initData();
        // Starts the balance load, whose result arrives in showRechargeInfo.
        presenter.refreshRechargeInfo();
    }

    @Override
    public RechargePayPresenter createPresenter() {
        return new RechargePayPresenter();
    }

    @Override
    public RechargeBinding inflateBinding() {
        return RechargeBinding.inflate(getLayoutInflater());
    }
    
    private void onPayWaySelected(PayWayBean.ValueBean payWay) {
        // Stored before the presenter is told, so that getSelectedPayWay and the password dialog
        // see the new choice.
        selectedPayWay = payWay;
        presenter.onPayClicked();
    }

    @Override
    public void showRechargeInfo(RechargeBean rechargeBean) {
        // Starts on the advertisement balance because page 0 is shown first. The listener below
        // swaps titles and values from this same rechargeBean when the tab changes.
        binding.tvBalance.setPattern("#.##");
        binding.tvBalance.setNumberString(rechargeBean.getAdvertisementBalance());
        binding.tvBalance.setDuration(1500L);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        binding.tvBalanceTitle.setText("广告余额");
                        binding.tvBalance.setNumberString(rechargeBean.getAdvertisementBalance());
                        break;
                    case 1:
                        binding.tvBalanceTitle.setText("可用余额");
                        binding.tvBalance.setNumberString(rechargeBean.getLktBalance());
                        break;
                }
            }
        });
    }

    @Override
    public RechargeType getRechargeType() {
        // Maps the tab to a type by adding 1: page 0 (packages) passes 1 and page 1 (custom)
        // passes 2.
        return RechargeType.getRechargeType((binding.viewPager.getCurrentItem() + 1));
    }
    
    @Override
    public int getCustomAmount() {
        return customFragment.getLktAmount();
    }

    @Override
    public String getAmountText() {
        // Returns the package's RMB price or the custom amount as text. It stays empty if the type
        // matches neither case.
        String amount = "";
        switch (getRechargeType()) {
            case PACKAGE:
                amount = getSelectedActivity().getRmbNum();
                break;
            case CUSTOM:
                amount = String.valueOf(getCustomAmount());
                break;
        }
        return amount;
    }

    @Override
    public RechargeBean.UserActivityBuyItemVoListBean getSelectedActivity() {
        return packageFragment.getSelectedItem();
    }

    @Override
    public void showAgreement(AgreementBean content) {
        RechargeAgreementDialog agreementDialog = new RechargeAgreementDialog(this);
        agreementDialog.setData(content.getContent());
        agreementDialog.showDialog();
    }

    @Override
    public void showPayWays(PayWayBean value) {
        // The dialog's callback is onPayWaySelected, which continues the flow.
        PaymentDialog paymentDialog = new PaymentDialog(this, this::onPayWaySelected);
        paymentDialog.setData(value.getValue());
        paymentDialog.showPopup();
    }

    @Override
    public PayWayBean.ValueBean getSelectedPayWay() {
        return selectedPayWay;
    }

    @Override
    public void showPayPasswordDialog() {
        RechargePwdDialog rechargePwdDialog = new RechargePwdDialog(this);
        // The dialog shows the stored pay way and the amount from the current tab. Entry completes
        // through onPasswordEntered.
        rechargePwdDialog.setPayWayInfo(getSelectedPayWay(), getAmountText());
        rechargePwdDialog.setOnCompletedListener(this::onPasswordEntered);
        rechargePwdDialog.showPopup();
    }

    // 输入完交易密码
    private void onPasswordEntered(CharSequence password) {
        KeyboardUtils.hideSoftInput(this);
        // Leading and trailing whitespace is trimmed before verification.
        String pwd = password.toString().trim();
        presenter.verifyPayPassword(pwd);
    }

    @Override
    public void showRechargeExplain(String url) {
        RechargeExplainDialog rechargeExplainDialog = new RechargeExplainDialog(this);
        rechargeExplainDialog.setData(url);
        rechargeExplainDialog.showPopup();
    }

    @Override
    public void showPayResult(PayBean payBean) {
        try {
            // orderInfo is parsed as JSON for the mini program's original id. The same raw string
            // is then appended unchanged as the rc_result query value. A parse failure or any
            // other exception is printed and swallowed, so nothing opens.
            WXPayInfoBean wxOrderInfoBean = GsonUtils.fromJson(payBean.getOrderInfo(), WXPayInfoBean.class);
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wxOrderInfoBean.getOriginal_id();
            req.path = "pages/payIndex/payIndex?rc_result=" + payBean.getOrderInfo();
            // 0 is the SDK's release mini program type.
            req.miniprogramType = 0;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSetPayPasswordPrompt() {
        // The button labelled 设置 is wired as the cancel button, and its listener opens
        // EditPayPwdActivity. The 取消 confirm button has no listener here.
        new AgilityDialog.Builder()
                .setTitle("提示")
                .setMessage("您还没有设置交易密码，请先设置交易密码")
                .setConfirmText("取消")
                .setCancelText("设置")
                .setCancelListener(v -> ActivityUtils.startActivity(EditPayPwdActivity.class))
                .build(this)
                .showDialog();
    }

    @Override
    public void showRechargeSuccessDialog() {
        // For CUSTOM only the first text is filled and the second stays empty. For PACKAGE both
        // come from the selected package item.
        String rmbText = "";
        String lktText = "";
        switch (getRechargeType()){
            case CUSTOM:
                rmbText = String.valueOf(customFragment.getLktAmount());
                break;
            case PACKAGE:
                rmbText = packageFragment.getSelectedItem().getLktOutNum();
                lktText = packageFragment.getSelectedItem().getLktOutNumExt();
                break;
        }
        new RechargeSuccessDialog(this, rmbText, lktText).showDialog();
    }

    @Override
    public void showPayError(String url) {
        WebAlipayActivity.startWithUrl(url);
    }
}
