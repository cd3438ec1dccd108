/*
 * Shows the user's membership level as a swipeable banner of level cards, with the perks and
 * upgrade progress for the selected card shown below it. initData asks the presenter for the level
 * data, and the presenter answers through showLevelBanner. That method fills the header, builds
 * the banner, jumps to the card at the user's current level and binds that level's details. Each
 * later page change rebinds the details through bindLevelInfo, which reads the same bannerBean
 * captured at load time. Banner positions are treated as level indices, with 0 the entry level and
 * 5 the highest.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import java.math.BigDecimal;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.provider.bean.LevelBannerBean;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.helper.ApplicationNavigator;
import app.ui.image.ImageLoader;
import app.module.user.binding.ActivityLevelMemberShipBinding;
import app.user.presenter.LevelBannerPresenter;
import app.account.view.LevelBannerView;
import app.user.adapter.LevelBannerAdapter;
import com.blankj.utilcode.util.ObjectUtils;

/**
 * 我的等级
 */
@Route(path = "/user_module/activity_level_member_ship")
public class LevelMemberShipActivity extends BaseMvpActivity<ActivityLevelMemberShipBinding, LevelBannerPresenter> implements LevelBannerView {

    @Override
    public LevelBannerPresenter createPresenter() {
        return new LevelBannerPresenter();
    }

    @Override
    public ActivityLevelMemberShipBinding inflateBinding() {
        return ActivityLevelMemberShipBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);

        binding.ivInvite.setOnClickListener(view -> {
            ApplicationNavigator.openInviteFriend();
        });

        binding.btnRecharge.setOnClickListener(view -> {
            ActivityUtils.startActivity(RechargeActivity.class);
        });

        binding.btnInvite.setOnClickListener(view -> {
            ApplicationNavigator.openInviteFriend();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The result comes back through showLevelBanner, which fills every level view; nothing
        // level-specific is set before that.
        presenter.loadLevelBanner();
    }

    /**
     * Fills the perk and progress views for the card at position. The fees and red-packet
     * allowance come from listDTO, and the upgrade targets come from the next list entry. position
     * must be a valid list index, and for positions below 5 the list must also hold position + 1.
     */
    private void bindLevelInfo(int position, LevelBannerBean bannerBean, LevelBannerBean.ListDTO listDTO) {
        // Level 0 shows "not exchangeable" (不可兑换) instead of a fee and a lifetime rather than
        // monthly red-packet count, and it always shows the upgrade sections.
        if (position == 0) {
            binding.tvExchangeCharge.setText("不可兑换");
            binding.llUpgrade.setVisibility(View.VISIBLE);
            binding.llUpgradeInvite.setVisibility(View.VISIBLE);
            binding.llUpgradeGlory.setVisibility(View.VISIBLE);

            binding.tvRedPacketTimes.setText("抢红包次数\n终身" + listDTO.getGrabRedPacketTimes() + "次");

        } else {
            // The top level has no next level, so the upgrade sections are hidden and the progress
            // bars below are left as they were.
            if (position == 5) {//最高等级
                binding.llUpgrade.setVisibility(View.GONE);
                binding.llUpgradeInvite.setVisibility(View.GONE);
                binding.llUpgradeGlory.setVisibility(View.GONE);
            } else {
                binding.llUpgrade.setVisibility(View.VISIBLE);
                binding.llUpgradeInvite.setVisibility(View.VISIBLE);
                binding.llUpgradeGlory.setVisibility(View.VISIBLE);
            }
            // Charges are decimal fraction strings shown as percentages: "0.005" moves two places
            // to 0.5 and displays as 0.5%. new BigDecimal throws NumberFormatException if the
            // string is not a plain number.
            binding.tvExchangeCharge.setText("兑换手续费\n" + new BigDecimal(listDTO.getExchangeCharge()).movePointRight(2).doubleValue() + "%");

            // The value "-1" is shown as unlimited; any other value is shown as a monthly count.
            if ("-1".equals(listDTO.getGrabRedPacketTimes())) {
                binding.tvRedPacketTimes.setText("抢红包次数\n无限次");
            } else {
                binding.tvRedPacketTimes.setText("抢红包次数\n每月" + listDTO.getGrabRedPacketTimes() + "次");
            }

        }
        // The transfer fee uses the same fraction-to-percent rule and is set for every level,
        // including 0.
        binding.tvTransferCharge.setText("转账手续费\n" + new BigDecimal(listDTO.getTransferCharge()).movePointRight(2).doubleValue() + "%");

        if (position < 5) {//不是最高等级
            // Targets come from list entry position + 1, while the user's own glory and invite
            // counts come from bannerBean. Progress is current over target as a percentage
            // truncated to int: glory "30" against a target of "120" gives 30*100/120 = 25. A
            // target of "0" gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE
            // or 0.
            LevelBannerBean.ListDTO listDTO1 = bannerBean.getList().get(position + 1);

            //威望值进度条
            binding.pbGlory.setProgress((int) (Double.valueOf(bannerBean.getGlory()) *100/ Double.valueOf(listDTO1.getNextGlory())));
            binding.tvGloryRequire.setText(String.format("威望值需达到%s", listDTO1.getNextGlory()));
            binding.tvGloryNum.setText(bannerBean.getGlory() + "/" + listDTO1.getNextGlory());

            //有效邀请人数进度条
            binding.pbInvite.setProgress((int) (Double.valueOf(bannerBean.getValidInviteNum()) *100/ Double.valueOf(listDTO1.getNextValidInviteNum())));
            // The invite bar follows the same percentage rule as the glory bar, using valid invite
            // counts.
            binding.tvInviteRequire.setText(String.format("有效邀请需达到%s人", listDTO1.getNextValidInviteNum()));
            binding.tvInviteNum.setText(bannerBean.getValidInviteNum() + "/" + listDTO1.getNextValidInviteNum());
        }
    }

    /**
     * The avatar and level labels are filled even when the level list is empty; the banner and
     * detail views are built only when the list has entries.
     */
    @Override
    public void showLevelBanner(LevelBannerBean bannerBean) {
        ImageLoader.getInstance().loadImage(binding.ivAvatar, bannerBean.getAvatar());
        binding.tvCurrentLevel.setText(String.format("当前等级：L%s", bannerBean.getLevel()));
        binding.tvLevel.setText(String.format("L%s", bannerBean.getLevel()));
        if (ObjectUtils.isNotEmpty(bannerBean.getList())) {

            LevelBannerAdapter bannerAdapter = new LevelBannerAdapter(this, bannerBean.getLevel(), bannerBean.getList());
            binding.banner.setIndicator(new CircleIndicator(this), false);
            binding.banner.setBannerGalleryMZ(24, 1f);
            binding.banner.setAdapter(bannerAdapter, false);

            // Opens on the card whose index equals the user's level, so getLevel() must be a valid
            // index into the list.
            binding.banner.setCurrentItem(bannerBean.getLevel());

            // Only page selection is handled; each selected card rebinds the detail views from the
            // bannerBean of this load.
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LevelBannerBean.ListDTO listDTO = bannerBean.getList().get(position);
                    bindLevelInfo(position, bannerBean, listDTO);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The listener is added after setCurrentItem, so it never hears about that initial
            // jump, and the starting card is bound here directly.
            bindLevelInfo(bannerBean.getLevel(), bannerBean, bannerBean.getList().get(bannerBean.getLevel()));
        }
    }
}
