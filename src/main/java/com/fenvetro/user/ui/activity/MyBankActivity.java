/*
 * Lists the user's bank cards. A tapped card either opens its limit page or, in select mode, is
 * returned to the caller. The caller turns on select mode with the boolean extra
 * EXTRA_IS_SELECT_MODE and reads the chosen BankListBean from the result under EXTRA_BANK_BEAN.
 * The list reloads on every onPresenterResume, so changes made on other screens show on return.
 * The payment-password button opens verification, or prompts the user to set a password when none
 * is set.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.BankListBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.data.db.UserManager;
import app.module.user.binding.ActivityMyBankBinding;
import app.user.presenter.BankListPresenter;
import app.account.view.BankListView;
import app.user.adapter.BankListAdapter;

import java.util.List;

/**
 * 银行卡列表
 */
@Route(path = "/user_module/activity_my_bank")
public class MyBankActivity extends BaseMvpActivity<ActivityMyBankBinding, BankListPresenter> implements BankListView {

    /**
     * Callers must use these constants; their string values are what travel in the Intent.
     */
    public static final String EXTRA_IS_SELECT_MODE = "KEY_IS_SELECT_MODEL";//bundle 是否选择模式
    public static final String EXTRA_BANK_BEAN = "KEY_BANK_BEAN";//bankBean
    private BankListAdapter bankAdapter;
    private boolean isSelectMode = false;

    @Override
    public BankListPresenter createPresenter() {
        return new BankListPresenter();
    }

    @Override
    public ActivityMyBankBinding inflateBinding() {
        return ActivityMyBankBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPaymentPasswordClick(UserBean currentUser, View v) {
        // Only the value 1 counts as set; any other value shows the set-password prompt instead of
        // opening verification.
        if (currentUser.getIsSetPayPassword() != 1) {
            showBankEmpty();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("verifyType", 1);
        ActivityUtils.startActivity(bundle, VerifyPaymentPwdActivity.class);
    }

    private void onBankItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (isSelectMode) {
            BankListBean item = (BankListBean) adapter.getItem(i);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_BANK_BEAN, item);
            intent.putExtras(bundle);
            // The card travels as a Serializable under EXTRA_BANK_BEAN with RESULT_OK, and then
            // this screen closes.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            // Outside select mode, only the card id is passed on, under "bankId".
            bundle.putInt("bankId", ((BankListBean) adapter.getItem(i)).getBankCardId());
            ActivityUtils.startActivity(bundle, BankLimitActivity.class);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        // The user is captured once here and handed to every later click on the pay-password
        // button.
        final UserBean currentUser = UserManager.getInstance().getCurrentUser();
        binding.btnPayPassword.setOnClickListener(view -> onPaymentPasswordClick(currentUser, view));

        if (getIntent() != null) {
            // Select mode stays false unless the caller set the extra.
            isSelectMode = getIntent().getBooleanExtra(EXTRA_IS_SELECT_MODE, false);
        }

        bankAdapter.setOnItemClickListener((adapter, view, i) -> onBankItemClick(adapter, view, i));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        bankAdapter = new BankListAdapter();
        // The adapter shows this view whenever the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_data_normal, null);
        bankAdapter.setEmptyView(view);

        binding.rvBank.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBank.setAdapter(bankAdapter);
    }

    @Override
    public void showBankList(List<BankListBean> list) {
        bankAdapter.setList(list);
    }

    @Override
    public void onPresenterResume() {
        // Reloads on each resume and hides any soft keyboard left open by a previous screen.
        presenter.loadBankList();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showBankEmpty() {
        // The cancel-side button is labelled 设置 (set) and is the one that opens the pay-password
        // editor by route. The confirm-side button, labelled 取消 (cancel), has no listener here.
        new AgilityDialog.Builder()
                .setTitle("提示")
                .setMessage("您还没有设置交易密码")
                .setConfirmText("取消")
                .setCancelText("设置")
                .setCancelListener(view -> ARouter.getInstance().build("/user_module/activity_edit_pay_pwd").navigation())
                .build(this).showDialog();
    }
}
