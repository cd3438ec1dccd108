/*
 * Screen that finishes a WeChat bind-login using a phone number and an SMS code passed in through
 * start, then sends the request through WechatBindLoginPresenter. As the presenter's
 * PasswordVerifyView, it exposes the two intent values through getPhone and getPassword, the e
 * field through getVerifyCode, and the d checkbox through isEnabled. initViews reads the extras,
 * hides f when the response code equals CODE_FAILURE_4004, prefills e from OpenInstall install
 * data and wires the bind click. Activity results are forwarded to UMShareAPI.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.umeng.socialize.UMShareAPI;

import app.helper.ClickGuard;
import app.binding2.BindWechatBinding;
import app.user.presenter.WechatBindLoginPresenter;
import app.account.view.PasswordVerifyView;
import app.constants.Constants;
import user.widget.AgreementSpanHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;

public class BindWechatActivity extends BaseMvpActivity<BindWechatBinding, WechatBindLoginPresenter> implements PasswordVerifyView {
    private String smsCode;
    private String phoneNum;

    private void onBackClick(View view) {
        finish();
    }

    private void onBindClick(View view) {
        presenter.login();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Packs the three values under Constants.ParamKeys keys for initViews to read. code is the
     * response code that decides whether f stays visible.
     */
    public static void start(String phoneNum, String smsCode, int code) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ParamKeys.PHONE_NUM_KEY, phoneNum);
        bundle.putString(Constants.ParamKeys.SMS_CODE_KEY, smsCode);
        bundle.putInt(Constants.ParamKeys.RESPOND_CODE_KEY, code);
        ActivityUtils.startActivity(bundle, BindWechatActivity.class);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.b.setOnClickListener(view -> onBackClick(view));
        if (getIntent() == null) {
            finish();
            // Returning here skips reading the extras, the invite prefill and wiring the bind
            // click.
            return;
        } else {
            phoneNum = getIntent().getStringExtra(Constants.ParamKeys.PHONE_NUM_KEY);
            smsCode = getIntent().getStringExtra(Constants.ParamKeys.SMS_CODE_KEY);
            // Defaults to 0 when absent. f is hidden only on a match with CODE_FAILURE_4004, and
            // INVISIBLE keeps the space f takes in the layout.
            int respondCode = getIntent().getIntExtra(Constants.ParamKeys.RESPOND_CODE_KEY, 0);
            if (respondCode == Constants.ResultCodes.CODE_FAILURE_4004) {
                binding.f.setVisibility(View.INVISIBLE);
            }
        }


        // Prefill the invite code from the install parameters.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // Any exception from parsing or from setText is printed and dropped, so e keeps
                // its text. A missing invitCode key yields null, which the view shows as empty.
                try {
                    JSONObject jsonObject = JSON.parseObject(appData.getData());
                    String invitationCode = jsonObject.getString("invitCode");
                    binding.e.setText(invitationCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.c.setOnClickListener(view -> onBindClick(view));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
        AgreementSpanHelper.setAgreementText(binding.g);
        // d starts checked unless ClickGuard reports clicks as blocked. isEnabled passes its state
        // to the presenter.
        if (!ClickGuard.getInstance().isClickBlocked()) {
            binding.d.setChecked(true);
        }
    }

    /**
     * Returns the value that was passed to start as smsCode.
     */
    @Override
    public String getPhone() {
        return smsCode;
    }

    /**
     * Returns the value that was passed to start as phoneNum.
     */
    @Override
    public String getPassword() {
        return phoneNum;
    }

    @Override
    public WechatBindLoginPresenter createPresenter() {
        return new WechatBindLoginPresenter();
    }

    @Override
    public BindWechatBinding inflateBinding() {
        return BindWechatBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEnabled() {
        return binding.d.isChecked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Umeng social SDK so it receives results from the screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getVerifyCode() {
        return binding.e.getText().toString().trim();
    }
}
