/*
 * Screen with a tab strip over a ViewPager of dynamic fragments. Back finishes it, and the search
 * icon only shows a please-wait toast.
 */
package com.fenvetro.dynamic.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.dynamic.R;
import com.velradex.core.ui.activity.BaseActivity;

import app.dynamic.binding.DynamicActivityBinding;
import app.dynamic.adapter.DynamicFragmentAdapter;
import app.dynamic.adapter.DynamicTabNavAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/dynamic_module/activity_dynamic")
public class DynamicActivity extends BaseActivity<DynamicActivityBinding> {

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(v-> onBackClick(v));
        binding.ivSearch.setOnClickListener(v-> onWaitClick(v));
    }




    @Override
    public void initListeners() {
        super.initListeners();
        // Sets the slide-up animations for the pending screen transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        binding.viewPager.setAdapter(new DynamicFragmentAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps up to three pages on each side of the current one attached, so those fragments are
        // not rebuilt when swiping nearby.
        binding.viewPager.setOffscreenPageLimit(3);
        commonNavigator.setAdapter(new DynamicTabNavAdapter(binding.viewPager));
        binding.indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the tab strip
        // follows swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }


    @Override
    public DynamicActivityBinding inflateBinding() {
        return DynamicActivityBinding.inflate(getLayoutInflater());
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onWaitClick(View view) {
        showToastRes(R.string.please_wait);
    }
}
