/*
 * Collects a payer name and an ID number, lists the banks a card can be bound to, and on a bank
 * tap forwards the chosen bank with both inputs to SelectBankTypeActivity. The presenter fills the
 * list through showCanBindBanks, which feeds the adapter and keeps the same list for position
 * lookups. Text watchers mirror each field into payerName and idNo and show a clear icon while the
 * field has text; focus listeners hide that icon when a field loses focus. The adapter is built in
 * initListeners but gets its click listener in initViews, so initListeners must run first.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.CanBindBank;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.modules.user.databinding.AddBankBinding;
import app.account.view.CanBindBankView;
import app.user.presenter.BankCardPresenter;
import app.user.adapter.CanBindBankAdapter;
import user.widget.ChineseOnlyInputFilter;
import user.widget.MaxLengthInputFilter;

import java.util.List;

public class AddBankActivity extends BaseMvpActivity<AddBankBinding, BankCardPresenter> implements CanBindBankView {

    private CanBindBankAdapter bankAdapter;
    /**
     * Last list the presenter delivered. Adapter positions index into it, so it must be the same
     * list given to the adapter.
     */
    private List<CanBindBank> bankList;
    /**
     * Kept in step with etPayerName by its watcher. It starts empty, so a bank tap before any
     * typing only shows the toast.
     */
    private String payerName = "";
    private String idNo = "";

    @Override
    public void showCanBindBanks(List<CanBindBank> bankList) {
        this.bankAdapter.setList(bankList);
        this.bankList = bankList;
    }

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivClearPayerName.setOnClickListener(this::onClearPayerNameClick);
        this.binding.ivClearIdNo.setOnClickListener(this::onClearIdNoClick);
        this.binding.etPayerName.setOnFocusChangeListener(this::onPayerNameFocusChange);
        this.binding.etIdNo.setOnFocusChangeListener(this::onIdNoFocusChange);
        this.binding.etPayerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing one character shows the clear icon, and deleting it hides
                // the icon again.
                if (s.length() > 0) {
                    AddBankActivity.this.binding.ivClearPayerName.setVisibility(View.VISIBLE);
                } else {
                    AddBankActivity.this.binding.ivClearPayerName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; both hold the same text after the change.
                payerName = AddBankActivity.this.binding.etPayerName.getText().toString();
            }
        });
        this.binding.etIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    AddBankActivity.this.binding.ivClearIdNo.setVisibility(View.VISIBLE);
                } else {
                    AddBankActivity.this.binding.ivClearIdNo.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                idNo = AddBankActivity.this.binding.etIdNo.getText().toString();
            }
        });
        this.binding.ivBack.setOnClickListener(this::onBackClick);
        // Filters run in array order on each edit: ChineseOnlyInputFilter first, then
        // MaxLengthInputFilter, each built with 6 and this activity.
        this.binding.etPayerName.setFilters(new InputFilter[]{new ChineseOnlyInputFilter(6, this), new MaxLengthInputFilter(6, this)});
        // bankAdapter must already exist here; it is created in initListeners.
        this.bankAdapter.setOnItemClickListener(this::onBankItemClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.bankAdapter = new CanBindBankAdapter();
        this.binding.rvBank.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvBank.setAdapter(bankAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        this.binding.rvBank.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the bank list request. The banks arrive through showCanBindBanks.
        this.presenter.loadBindableBanks();
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public AddBankBinding inflateBinding() {
        return AddBankBinding.inflate(getLayoutInflater());
    }

    private void onClearPayerNameClick(View view) {
        this.binding.etPayerName.setText("");
    }

    private void onClearIdNoClick(View view) {
        this.binding.etIdNo.setText("");
    }

    /**
     * The clear icon shows only when the field is focused and not empty. Moving focus away hides
     * it even if text remains, so only the field being edited shows one.
     */
    private void onPayerNameFocusChange(View v, boolean hasFocus) {
        int len = this.binding.etPayerName.getText().length();
        if (hasFocus && len > 0) {
            this.binding.ivClearPayerName.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivClearPayerName.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as onPayerNameFocusChange, applied to the ID number field.
     */
    private void onIdNoFocusChange(View v, boolean hasFocus) {
        int len = this.binding.etIdNo.getText().length();
        if (hasFocus && len > 0) {
            this.binding.ivClearIdNo.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivClearIdNo.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBankItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both inputs are required. If either is empty, a short toast is shown and nothing is
        // opened.
        if (TextUtils.isEmpty(payerName) || TextUtils.isEmpty(idNo)) {
            ToastUtils.showShort("请填写信息");
        } else {
            Bundle bundle = new Bundle();
            // The chosen item is changed in place, so that list entry keeps these values for later
            // taps. The bundle carries that same object under the key object.
            CanBindBank canBindBank = bankList.get(position);
            canBindBank.setIdNo(idNo);
            canBindBank.setPayerName(payerName);
            bundle.putSerializable("object", bankList.get(position));
            ActivityUtils.startActivity(bundle, SelectBankTypeActivity.class);
        }
    }
}
