/*
 * Login screen with a one-tap login button, a link to phone-number login, an agreement checkbox
 * and an animated planet view. Login itself is delegated to presenter.login(). The checkbox state
 * is exposed as isEnabled for the CheckableView contract.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.umeng.socialize.UMShareAPI;

import app.helper.ClickGuard;
import app.module.user.binding.ActivityLoginBinding;
import app.user.presenter.UserPresenter;
import app.account.view.CheckableView;
import app.user.adapter.LoginPlanetAdapter;
import user.widget.AgreementSpanHelper;

@Route(path = "/user_module/activity_login")
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding, UserPresenter> implements CheckableView {

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public ActivityLoginBinding inflateBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    private void onLoginClick(View view) {
        presenter.login();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        binding.btnPhoneLogin.setOnClickListener(view -> ActivityUtils.startActivity(PhoneLoginActivity.class));
        binding.ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        AgreementSpanHelper.setAgreementText(binding.tvAgreement);
        binding.planetView.setAdapter(new LoginPlanetAdapter());
        // The agreement box starts ticked unless ClickGuard reports clicks as blocked; in that
        // case the user must tick it before isEnabled returns true.
        if (!ClickGuard.getInstance().isClickBlocked()) {
            binding.cbAgreement.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The planet animation runs only while the screen is resumed and is paused again in
        // onPause.
        binding.planetView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.planetView.pause();
    }

    @Override
    public boolean shouldCheckGps() {
        // Opts this screen into the base activity's GPS check.
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Reflects the live checkbox state, so it changes as soon as the user toggles the
        // agreement.
        return binding.cbAgreement.isChecked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the social share API after the base class has seen them, so it
        // can complete any authorization it started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
