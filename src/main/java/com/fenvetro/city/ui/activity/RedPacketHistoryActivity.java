/*
 * Hosts two history pages in a ViewPager, AppHistoryFragment at index 0 and
 * RedPacketHistoryFragment at index 1, with a radio group that switches between them. Checking a
 * radio button moves the pager, and swiping the pager checks the matching button, so the two stay
 * in step. Other buttons close the screen, open the release screen and open an introduction web
 * page.
 */
package com.fenvetro.city.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.city.R;
import com.velradex.core.ui.activity.BaseActivity;

import app.module.city.databinding.RedPacketHistoryBinding;
import app.redpacket.ui.AppHistoryFragment;
import app.redpacket.ui.RedPacketHistoryFragment;
import app.module.provider.ui.adapter.HistoryPagerAdapter;
import app.common.util.ViewClickHelper;

public class RedPacketHistoryActivity extends BaseActivity<RedPacketHistoryBinding> {

    @Override
    public void initListeners() {
        super.initListeners();
        binding.c.setOnClickListener(this::onBackClick);
        // The page order here fixes the indexes used by onSwitchChecked and onPageSelected.
        binding.j.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager(),
                AppHistoryFragment.newInstance(),
                RedPacketHistoryFragment.newInstance()));
        binding.e.setOnCheckedChangeListener(this::onSwitchChecked);
        binding.j.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 checks g and page 1 checks f; any other position leaves the group
                // unchanged.
                switch (position) {
                    case 0:
                        binding.g.setChecked(true);
                        break;
                    case 1:
                        binding.f.setChecked(true);
                        break;
                }
            }
        });

        binding.b.setOnClickListener(v -> {
            ActivityUtils.startActivity(ReleaseRedPacketActivity.class);
        });
        ViewClickHelper.setClickListener(binding.d, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens in a new task with the web navigation bar hidden.
                ARouter.getInstance().build("/application_module/activityweb__app_preview").withString("KEY_WEB_URL", "https://assignment.example/hongbao/#/pages/introduction/introduction")
                        .withBoolean("KEY_WEB_SHOW_NAV", false).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
        });
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 导航栏
     */
    private void onSwitchChecked(RadioGroup group, int checkedId) {
        // switch_send maps to page 0 and switch_receive to page 1; other ids are ignored.
        if (checkedId == R.id.switch_send) {
            binding.j.setCurrentItem(0);
        } else if (checkedId == R.id.switch_receive) {
            binding.j.setCurrentItem(1);
        }
    }

    @Override
    public RedPacketHistoryBinding inflateBinding() {
        return RedPacketHistoryBinding.inflate(getLayoutInflater());
    }

}
