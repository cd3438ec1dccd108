/*
 * Shows an Alipay account passed in under the key object and lets the user change it through
 * BindAliPayAccountActivity. The modify button starts that screen for a result, hands it the
 * current account to prefill, and tags the launch with requestCode. When the bind screen finishes
 * with RESULT_OK and an account in its extras, onActivityResult takes that account.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvetro.user.bean.AlipayAccountBean;
import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.modules.user.databinding.AliPayAccountDetailBinding;

public class AliPayAccountDetailActivity extends BaseActivity<AliPayAccountDetailBinding> {

    private AlipayAccountBean alipayAccount;
    /**
     * Ties the modify launch to its result. onActivityResult ignores any other request code.
     */
    private final int requestCode = 1001;

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivBack.setOnClickListener(this::onBackClick);
        this.binding.btnModify.setOnClickListener(this::onBindClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.loadAccountFromIntent();
    }

    @Override
    public AliPayAccountDetailBinding inflateBinding() {
        return AliPayAccountDetailBinding.inflate(this.getLayoutInflater());
    }

    private void loadAccountFromIntent() {
        // The extras must hold an AlipayAccountBean under the key object; its account and name
        // fill the two labels. With no extras at all, the labels stay as laid out and
        // alipayAccount stays null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.alipayAccount = (AlipayAccountBean) bundle.getSerializable("object");
            this.binding.tvAccount.setText(this.alipayAccount.getAccount());
            this.binding.tvName.setText(this.alipayAccount.getName());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match. Leaving the bind screen without a result sends
        // RESULT_CANCELED, which keeps the shown account unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The labels and the alipayAccount field take the returned account, so a second
                // modify starts from the shown data.
                AlipayAccountBean account = (AlipayAccountBean) bundle.getSerializable("object");
                this.alipayAccount = account;
                this.binding.tvAccount.setText(account.getAccount());
                this.binding.tvName.setText(account.getName());
            }
        }
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onBindClick(View view) {
        Bundle bundle = new Bundle();
        // Sends the account currently held, which may be the one returned by the last modify, so
        // the bind form prefills from it.
        bundle.putSerializable("object", this.alipayAccount);
        ActivityUtils.startActivityForResult(bundle, this, BindAliPayAccountActivity.class, this.requestCode);
    }
}
