/*
 * Wallet screen showing the total coin amount with a show/hide toggle, the frozen and total
 * balances, two tabbed fragments, and buttons to related screens. initData asks the presenter for
 * amounts and showWalletAmount stores and renders them; a pull to refresh repeats that request and
 * tells both fragments to reload, and stopLoading ends the refresh indicator. The fragments are
 * created in initTabs, which initListeners calls, and the refresh listener relies on them
 * existing. The toggle's selected state means the balance is hidden.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.user.bean.WalletAmountBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.main.common.ui.adapter.FragmentAdapter;
import com.app.user.databinding.ActivityMyWalletBinding;
import app.account.view.WalletAmountView;
import app.user.presenter.WalletAmountPresenter;
import app.user.adapter.WalletTabAdapter;
import app.relation.ui.WalletListFragment;
import app.relation.ui.WalletRecordFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/user_module/activity_my_wallet")
public class MyWalletActivity extends BaseMvpActivity<ActivityMyWalletBinding,
        WalletAmountPresenter>
        implements WalletAmountView {

    /**
     * Created in initTabs; the refresh listener calls onPresenterResume on both, so they are null
     * until initListeners has run.
     */
    private WalletRecordFragment coinFragment;
    private WalletListFragment recordFragment;

    /**
     * Latest amounts from the presenter, null before the first showWalletAmount; masking reads its
     * coin string to size the asterisks.
     */
    private com.fenvetro.user.bean.WalletAmountBean walletAmount;

    private void initTabs() {

        coinFragment = new WalletRecordFragment();
        recordFragment = new WalletListFragment();

        // Pages appear in this order, coinFragment first, and WalletTabAdapter draws tabs for the
        // same pager.
        binding.viewPager.setAdapter(new FragmentAdapter(
                getSupportFragmentManager(), coinFragment, recordFragment));

        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65F);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new WalletTabAdapter(binding.viewPager));

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected tab and the pager page in step in both
        // directions.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onToggleBalanceClick(View view) {
        // Flips the selection first and then passes its negation: selected means hidden, so going
        // from unselected to selected calls updateBalanceDisplay(false) and masks the total.
        binding.btnToggleBalance.setSelected(!binding.btnToggleBalance.isSelected());
        updateBalanceDisplay(!binding.btnToggleBalance.isSelected());
    }

    private void updateBalanceDisplay(boolean show) {
        // 不显示，赋值给记得换成**
        if (!show) {
            // Hiding before any amount has arrived leaves the current text unchanged.
            if (walletAmount == null) {
                return;
            }
            // The mask has one asterisk per character of the coin string, so "12.50" becomes
            // "*****".
            int length = walletAmount.getTotal_coin().length();
            String str = "";
            for (int i = 0; i < length; i++) {
                str += "*";
            }

            binding.tvTotalCoin.setText(str);
        } else if (walletAmount != null) {
            binding.tvTotalCoin.setText(walletAmount.getTotal_coin());
        }
    }


    @Override
    public void initViews() {
        super.initViews();

        binding.btnBack.setOnClickListener(this::onBackClick);

        // Refresh only; the wallet screen has no paging.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the amounts and both tab contents together; the indicator is closed
                // later in stopLoading.
                presenter.loadWalletAmount();
                coinFragment.onPresenterResume();
                recordFragment.onPresenterResume();
            }
        });

        binding.btnToggleBalance.setOnClickListener(this::onToggleBalanceClick);
        binding.btnDealRecord.setOnClickListener(v -> ActivityUtils.startActivity(DealRecordActivity.class));
        // The transfer QR screen is opened by ARouter path, while the other buttons start activity
        // classes directly.
        binding.btnTransferQrCode.setOnClickListener(v -> ARouter.getInstance()
                .build("/user_module/activity_transfer_qrcode")
                .navigation());
        binding.btnAllFriend.setOnClickListener(v -> ActivityUtils.startActivity(AllFriendActivity.class));
        binding.btnRecharge.setOnClickListener(v -> ActivityUtils.startActivity(RechargeActivity.class));
        binding.btnWithdraw.setOnClickListener(v -> ActivityUtils.startActivity(WithdrawActivity.class));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        initTabs();
    }

    @Override
    public WalletAmountPresenter createPresenter() {
        return new WalletAmountPresenter();
    }

    @Override
    public ActivityMyWalletBinding inflateBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showWalletAmount(com.fenvetro.user.bean.WalletAmountBean walletAmount) {
        this.walletAmount = walletAmount;

        // The new total animates over 1500 ms unless the balance is hidden, in which case it is
        // masked. The frozen and total balances are set directly.
        binding.tvTotalCoin.setPattern("#.##");
        // A hidden balance stays masked; updateBalanceDisplay reads the field just assigned above,
        // so the asterisk count matches the new value.
        if (binding.btnToggleBalance.isSelected()) {
            updateBalanceDisplay(false);
        } else {
            // Formatted with the "#.##" pattern set just before.
            binding.tvTotalCoin.setNumberString(walletAmount.getTotal_coin());
        }
        binding.tvTotalCoin.setDuration(1500L);
        binding.tvFrozenBalance.setText(walletAmount.getTotal_frozen_balance());
        binding.tvTotalBalance.setText(walletAmount.getTotal_balance());

    }

    @Override
    public void initData() {
        super.initData();
        // First load on open; later loads come from pull to refresh.
        presenter.loadWalletAmount();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the pull-to-refresh indicator together with the base loading state.
        binding.refreshLayout.finishRefresh();
    }
}
