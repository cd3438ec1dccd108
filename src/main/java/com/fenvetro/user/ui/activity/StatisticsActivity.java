/*
 * Shows three tabs (friends, follows, fans) for the user id passed in the intent, opening on the
 * tab index also passed there. initListeners reads the extras first because the pager setup needs
 * both the id and the starting index. The add-friend icon opens the add-friends route.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velradex.core.ui.activity.BaseActivity;

import app.main.common.ui.adapter.FragmentAdapter;
import app.common.util.ViewClickHelper;
import app.main.user.databinding.StatisticsBinding;
import app.user.adapter.ViewPagerTitleAdapter;
import app.relation.ui.FansFragment;
import app.relation.ui.FollowListFragment;
import app.relation.ui.FriendListFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StatisticsActivity extends BaseActivity<StatisticsBinding> {

    private String targetId = "";

    private FriendListFragment firstFragment;
    private FollowListFragment secondFragment;
    private FansFragment thirdFragment;

    private int selectedIndex;

    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(this::onBackClick);
        ViewClickHelper.setClickListener(binding.ivAddFriend, view -> ARouter.getInstance()
                .build("/chat_module/activity_add_friends")
                .navigation()
        );
    }

    @Override
    public void initListeners() {
        super.initListeners();
        readIntentExtras();
        initViewPager();
    }

    // read intent extras
    private void readIntentExtras(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle keeps "" and 0. A bundle without "index" also gives 0, so the first
            // tab opens.
            targetId = bundle.getString("id");
            selectedIndex = bundle.getInt("index");
        }
    }

    // init fragments for viewpager
    private void initViewPager() {
        Bundle bundle = new Bundle();
        // The id bundle goes only to the follow and fans fragments. The friend list gets no
        // arguments.
        bundle.putString("id",targetId);
        firstFragment = new FriendListFragment();
        secondFragment = new FollowListFragment();
        secondFragment.setArguments(bundle);
        thirdFragment = new FansFragment();
        thirdFragment.setArguments(bundle);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), firstFragment, secondFragment,
                thirdFragment);
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ViewPagerTitleAdapter(binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Set after the indicator is bound, so the indicator follows the jump to the requested
        // tab.
        binding.viewPager.setCurrentItem(selectedIndex);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public StatisticsBinding inflateBinding() {
        return StatisticsBinding.inflate(getLayoutInflater());
    }

}
