/*
 * Shows one coin's details. start passes the coin type as an extra, and initData stores it before
 * asking CoinDetailPresenter to load. The presenter reads the type back through getCoinType, and
 * showCoinDetail fills the name, logo, totals and rate views from the returned CoinDetailBean.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.fenvetro.user.bean.CoinDetailBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.ui.image.ImageLoader;
import app.binding2.CoinDetailBinding;
import app.user.presenter.CoinDetailPresenter;
import app.account.view.CoinDetailView;
import com.blankj.utilcode.util.ActivityUtils;

public class CoinDetailActivity extends BaseMvpActivity<CoinDetailBinding, CoinDetailPresenter> implements CoinDetailView {
    public static final String COIN_TYPE_KEY = "KEY_COIN_TYPE";

    private String coinType;

    @Override
    public void initListeners() {
        super.initListeners();
        binding.c.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(String coinType) {
        Bundle bundle = new Bundle();
        bundle.putString(CoinDetailActivity.COIN_TYPE_KEY, coinType);
        ActivityUtils.startActivity(bundle, CoinDetailActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Must be stored before loadCoinDetail, because the presenter reads it through
        // getCoinType. It is null if the extra is absent.
        coinType = getIntent().getStringExtra(COIN_TYPE_KEY);
        presenter.loadCoinDetail();
    }

    @Override
    public void showCoinDetail(CoinDetailBean coinDetailBean) {
        binding.j.setText(coinDetailBean.getCoinName());
        ImageLoader.getInstance().load(binding.d, coinDetailBean.getLogo());
        binding.g.setText(coinDetailBean.getTotalCoin());
        binding.h.setText(coinDetailBean.getFrozenBalance());
        // Shows the ustd_rate value followed by ":1元". For example, a rate of 7.1 displays as
        // "7.1:1元".
        binding.i.setText(coinDetailBean.getUstd_rate() + ":1元");
    }

    @Override
    public CoinDetailPresenter createPresenter() {
        return new CoinDetailPresenter();
    }

    @Override
    public CoinDetailBinding inflateBinding() {
        return CoinDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getCoinType() {
        return coinType;
    }
}
