/*
 * Builds the "mine" tab: the user's profile header, level badges and wallet balance, plus click
 * entries that open the account, wallet, invite and settings screens. A WalletPresenter fetches
 * the data and calls back into showUserInfo and showUserWallet. Both loads run on every presenter
 * resume and on pull-to-refresh, and the wallet alone reloads when a BalanceChangedEvent arrives
 * on the main thread. The last loaded UserBean is kept so that click handlers can use it later,
 * and stopLoading ends the refresh spinner.
 */
package app.relation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.UserWalletBean;
import com.fenvetro.user.enums.UserLevel;
import com.fenvetro.user.ui.activity.AccountSecurityActivity;
import com.fenvetro.user.ui.activity.AllFriendActivity;
import com.fenvetro.user.ui.activity.HelpFeedBackActivity;
import com.fenvetro.user.ui.activity.LevelMemberShipActivity;
import com.fenvetro.user.ui.activity.MyAppsActivity;
import com.fenvetro.user.ui.activity.MyQrCodeActivity;
import com.fenvetro.user.ui.activity.MyWalletActivity;
import com.fenvetro.user.ui.activity.PersonHomeActivity;
import com.fenvetro.user.ui.activity.RechargeActivity;
import com.fenvetro.user.ui.activity.SettingActivity;
import com.fenvetro.user.ui.activity.WithdrawActivity;

import app.ui.base.BasePresenterFragment;
import app.helper.ApplicationNavigator;
import app.ui.image.ImageLoader;
import app.binding2.FragmentMainTabMineBinding;
import app.user.presenter.WalletPresenter;
import app.account.view.WalletView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;

import core.util.BalanceRefresher;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the WalletView for its own presenter, so the presenter's results land in showUserInfo,
 * showUserWallet and stopLoading.
 */
public class MineFragment extends BasePresenterFragment<FragmentMainTabMineBinding, WalletPresenter> implements WalletView {
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Latest profile from showUserInfo; it stays null until the first user-info load completes.
     */
    private UserBean user;

    /**
     * Returning true opts this fragment into EventBus handling, which onBalanceChanged depends on.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /** The balance changed elsewhere (the integral amount grew): the balance shown reloads. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChanged(BalanceRefresher.BalanceChangedEvent event) {
        presenter.loadWallet();
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // Both loads are repeated on every resume, so the header and balance pick up changes made
        // on screens opened from here.
        presenter.loadUserInfo();
        presenter.loadWallet();


    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public FragmentMainTabMineBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMainTabMineBinding.inflate(inflater, container, false);
    }

    @Override
    public void showUserInfo(UserBean model) {
        // Stored for openPersonHome, which can only navigate once a profile is known.
        this.user=model;
        // 头像
        ImageLoader.getInstance().loadImage(binding.ivHead,model.getAvatar());
        // 昵称
        binding.tvName.setText(TextUtils.isEmpty(model.getNickname()) ? model.getUsername() : model.getNickname());
        // ID
        binding.tvAccount.setText(String.format("ID:%s", model.getRandomId()));
        // The listener captures this model, so a tap copies the ID of the profile shown, even if a
        // later load replaces it.
        binding.tvAccount.setOnClickListener(v -> copyRandomId(model,v));
        //认证
        binding.btnAuthentication.setText(model.getIsAuth() == 0 ? "未认证" : "已认证");
        //等级
        if(ObjectUtils.isNotEmpty(model.getUserGrade())){
            binding.rlLevel.setVisibility(View.VISIBLE);
            int vip = model.getUserGrade().getVip();
            if(vip==0){
                binding.ivLevel0.setVisibility(View.VISIBLE);
                binding.ivLevel.setVisibility(View.GONE);
                binding.ivHeadLevel.setVisibility(View.GONE);
            }else{
                binding.ivLevel0.setVisibility(View.GONE);
                binding.ivLevel.setVisibility(View.VISIBLE);
                binding.ivHeadLevel.setVisibility(View.VISIBLE);
                binding.ivHeadLevel.setImageResource(UserLevel.getUserHeadLevel(vip));
                binding.ivLevel.setImageResource(UserLevel.getUserLevel(vip));
            }
        }else {
            binding.rlLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Shadow sizes are given in dp and converted to pixels, so they look the same on any
        // screen density.
        binding.llBalance.setShadowColor(ContextCompat.getColor(getContext(), R.color.color_fa6400));
        binding.llBalance.setRadiusAndShadow(SizeUtils.dp2px(8.0f), SizeUtils.dp2px(2.0f), 0.3f);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The screen has no paging, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the same two sources as onPresenterResume. The spinner is
                // stopped in stopLoading, not here.
                presenter.loadUserInfo();
                presenter.loadWallet();
            }
        });
        binding.llHome.setOnClickListener(v -> openPersonHome(v));
        binding.ivQrCode.setOnClickListener(v -> ActivityUtils.startActivity(MyQrCodeActivity.class));
        binding.btnAuthentication.setOnClickListener(v -> {

        });
        binding.llMyWallet.setOnClickListener(v -> ActivityUtils.startActivity(MyWalletActivity.class));
        binding.llWithdrawDeposit.setOnClickListener(v -> ActivityUtils.startActivity(WithdrawActivity.class));
        // This screen is opened by its router path, not by class.
        binding.llReceipt.setOnClickListener(v -> ARouter.getInstance().build("/user_module/activity_transfer_qrcode").navigation());
        binding.llTransfer.setOnClickListener(v -> ActivityUtils.startActivity(AllFriendActivity.class));
        binding.llRecharge.setOnClickListener(v -> ActivityUtils.startActivity(RechargeActivity.class));
        binding.llInvite.setOnClickListener(v -> ApplicationNavigator.openInviteFriend());
        binding.llApp.setOnClickListener(v -> ActivityUtils.startActivity(MyAppsActivity.class));
        // The card bag has no screen and only shows a "please wait" toast.
        binding.llCardBag.setOnClickListener(v -> showPleaseWait(v));
        binding.llLevel.setOnClickListener(v -> ActivityUtils.startActivity(LevelMemberShipActivity.class));
        binding.llAccountSecurity.setOnClickListener(v -> ActivityUtils.startActivity(AccountSecurityActivity.class));
        binding.llSuggestion.setOnClickListener(v -> ActivityUtils.startActivity(HelpFeedBackActivity.class));
        binding.llSetting.setOnClickListener(v -> ActivityUtils.startActivity(SettingActivity.class));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the pull-to-refresh animation whenever the presenter reports that loading has
        // stopped.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * 钱包
     */
    @Override
    public void showUserWallet(UserWalletBean model) {
        // 余额
        if (!ObjectUtils.isEmpty(model.getTotal_balance())) {
            // Shows the total_coin value after a yuan sign, and only when total_balance is
            // non-empty. Otherwise the text from the previous load stays on screen.
            binding.tvMoney.setText(String.format("¥ %s", model.getTotal_coin()));
        }
    }

    private void openPersonHome(View v) {
        // A tap before the first profile load is ignored instead of opening an empty home page.
        if (user == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The person-home screen receives the user code, not the random ID, under the key "id".
        bundle.putString("id", user.getUserCode());
        ActivityUtils.startActivity(bundle, PersonHomeActivity.class);
    }

    private void copyRandomId(UserBean user,View v) {
        // String.valueOf keeps the copy working whatever type getRandomId returns.
        ClipboardUtils.copyText(String.valueOf(user.getRandomId()));
        showToast("复制成功");
    }

    private void showPleaseWait(View v) {
        showToastRes(R.string.please_wait);
    }
}
