/*
 * Shows one withdrawal record: initListeners reads the id from the launching intent, initData asks
 * the presenter for that record, and showWithdrawDetail fills the icon, account type, account,
 * amount, fee, apply time and a status text built by AuditStatusHelper from the apply status.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvetro.user.bean.WithdrawDetailBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.module.user.databinding.ActivityWithdrawDetailBinding;
import app.user.presenter.WithdrawDetailPresenter;
import app.account.view.WithdrawDetailView;
import user.widget.AuditStatusHelper;

/**
 * @Description:提现状态明细
 */
public class WithdrawDetailActivity extends BaseMvpActivity<ActivityWithdrawDetailBinding, WithdrawDetailPresenter> implements WithdrawDetailView {

    @Override
    public void initViews() {
        super.initViews();
        mBinding.ivBack.setOnClickListener(this::onBackClick);
    }


    /**
     * Record id from the "id" extra; it stays 0 when there are no extras, and getLong also gives 0
     * when the key is missing.
     */
    private long orderId;

    /**
     * Reads the id here, so this must run before initData sends it to the presenter.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("id");
        }
    }

    @Override
    public WithdrawDetailPresenter createPresenter() {
        return new WithdrawDetailPresenter();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public ActivityWithdrawDetailBinding inflateBinding() {
        return ActivityWithdrawDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadWithdrawDetail(orderId);

    }

    /**
     * Icon is loaded by Glide; the other fields are set as returned, and the status code is turned
     * into text by AuditStatusHelper.
     */
    @Override
    public void showWithdrawDetail(WithdrawDetailBean booksBean) {
        Glide.with(this).load(booksBean.getIcon()).into(mBinding.ivIcon);
        mBinding.tvAccountType.setText(booksBean.getAccountTypeDesc());
        mBinding.tvAccount.setText(booksBean.getAccount());
        mBinding.tvWithdrawAmount.setText(booksBean.getWithdrawAmount());
        mBinding.tvFee.setText(booksBean.getFee());
        mBinding.tvApplyTime.setText(booksBean.getApplyTime());
        mBinding.tvStatus.setText(AuditStatusHelper.getStatusText(booksBean.getApplyStatus()));


    }
}
