/*
 * Settings menu. Most rows open another screen or show a "please wait" toast. The Alipay row asks
 * the presenter for the bound account, and showAlipayBound routes to binding or details depending
 * on the result. The switch-account and logout rows share one AccountManageDialog created in
 * initListeners, choosing a position before showing it. Update checks go through the Bugly Beta
 * API, and the privacy policy opens a web screen by ARouter path.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvetro.user.R;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.fenvetro.user.ui.dialog.AccountManageDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import app.main.user.databinding.SettingBinding;
import app.user.presenter.AlipayAccountPresenter;
import app.account.view.AlipayBindView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity extends BaseMvpActivity<SettingBinding, AlipayAccountPresenter> implements AlipayBindView {

    private AccountManageDialog accountManageDialog;

    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layoutAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(AccountSecurityActivity.class);
            }
        });

        binding.layoutPrivacySetting.setOnClickListener(v -> ActivityUtils.startActivity(PrivacySettingActivity.class));

        binding.layoutMyBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MyBankActivity.class);
            }
        });

        // Despite the handler's name, this row loads the Alipay account, and the result is handled
        // in showAlipayBound.
        binding.layoutAlipay.setOnClickListener(this::onLogoutClick);

        binding.layoutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(NoticeActivity.class);
            }
        });

        binding.layoutNightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(NightModeActivity.class);
            }
        });

        binding.layoutClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the cache only shows a toast here. Nothing is deleted.
                showToastRes(R.string.please_wait);
            }
        });

        binding.layoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(AboutActivity.class);
            }
        });

        binding.layoutCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检测更新
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                // A null upgrade info is treated as already up to date. Otherwise a toast is shown
                // and Beta.checkUpgrade is started.
                if (upgradeInfo == null) {
                    showToast("当前已经是最新版本");
                } else {
                    showToast("有新版本，立即更新");
                    Beta.checkUpgrade();
                }
            }
        });

        binding.layoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToastRes(R.string.please_wait);
            }
        });

        binding.layoutPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web route with the URL, a title and the nav bar hidden. NEW_TASK is
                // added to the launch flags.
                ARouter.getInstance().build("/provider_module/activity_web")
                        .withString("KEY_WEB_URL", "https://www.app.example/privacy.html")
                        .withString("KEY_WEB_TITLE_NAME", "隐私政策")
                        .withBoolean("KEY_WEB_SHOW_NAV", false)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();

            }
        });

        binding.layoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToastRes(R.string.please_wait);
            }
        });

        binding.layoutSwitchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same dialog serves both rows: position 0 is set here and 1 for logout,
                // before showing it.
                accountManageDialog.setSelectPos(0);
                accountManageDialog.showDialog();
            }
        });

        binding.layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountManageDialog.setSelectPos(1);
                accountManageDialog.showDialog();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Non-positive values show "0M". Otherwise the value is integer-divided by 1024 * 1024, so
        // 5242880 shows "5M" and 1500000 shows "1M".
        if (CacheDiskStaticUtils.getCacheSize() > 0L) {
            binding.tvCacheSize.setText(String.format("%sM", CacheDiskStaticUtils.getCacheSize() / 1024L / 1024L));
        } else {
            binding.tvCacheSize.setText(String.format("%sM", 0));
        }

        // Created once here and reused by the switch-account and logout rows.
        accountManageDialog = new AccountManageDialog(this);
    }

    private void onLogoutClick(View v) {
        presenter.loadAlipayAccount();
    }

    @Override
    public SettingBinding inflateBinding() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public AlipayAccountPresenter createPresenter() {
        return new AlipayAccountPresenter();
    }

    @Override
    public void showAlipayBound(AlipayAccountBean alipayAccountBean) {
        // No account means none is bound, so the bind screen opens. Otherwise the account is
        // passed under "object" to the details screen.
        if (alipayAccountBean == null) {
            ActivityUtils.startActivity(BindAliPayAccountActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", alipayAccountBean);
            ActivityUtils.startActivity(bundle, AliPayAccountDetailActivity.class);
        }
    }
}
