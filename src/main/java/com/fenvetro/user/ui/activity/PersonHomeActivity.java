/*
 * Shows a user's profile page: a collapsing header with avatar, name, level and counts, a
 * pull-to-refresh layout, and a four-page tabbed pager of that user's content. The target user id
 * comes from the launch extras in initListeners and is passed to the pager fragments and to every
 * presenter load. Refreshing re-runs onPresenterResume, and stopLoading ends the refresh. The
 * presenter answers through showUserInfo, showHomeCount and showError. The refresh header and the
 * app bar listener share avatarOffset and titleOffset, and both set headerLayout's translation
 * from their difference.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.PublishDialog;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.HomeCountBean;
import com.fenvetro.user.enums.UserLevel;
import com.fenvetro.user.ui.dialog.LoveDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.helper.ThemeUtils;
import app.main.common.ui.adapter.FragmentAdapter;
import app.util.DateUtils;
import app.ui.image.ImageLoader;
import lib.app.user.databinding.ActivityPersonHomeBinding;
import app.user.presenter.UserProfilePresenter;
import app.account.view.HomeCountUserView;
import app.user.adapter.HomeTabAdapter;
import app.relation.ui.AppManagerFragment;
import app.relation.ui.DynamicListFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 个人主页
 */
@Route(path = "/user_module/activity_person_home")
public class PersonHomeActivity extends BaseMvpActivity<ActivityPersonHomeBinding, UserProfilePresenter> implements HomeCountUserView {
    /**
     * Built once in setupViewPager and handed to the pager adapter; the two Fragment-typed fields
     * come from ARouter, so only a cast to Fragment is known for them.
     */
    private AppManagerFragment appManagerFragment;
    private Fragment videoListFragment;
    private DynamicListFragment dynamicListFragment;
    private Fragment likeListFragment;
    /**
     * 用户id
     */
    private String userId = "";

    /**
     * Half the current pull-down height of the refresh header, written by onHeaderMoving.
     */
    private int avatarOffset = 0;
    /**
     * Collapse progress of the app bar in pixels, clamped to 0..collapseThreshold and written by
     * onOffsetChanged.
     */
    private int titleOffset = 0;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleBar.setElevationSize(0f);
        binding.titleBar.setLineVisible(false);
        binding.titleBar.setLeftIcon(null);
        binding.titleBar.setRightIcon(null);

        // Only pull-to-refresh is used; no paging happens on this screen.
        binding.refreshLayout.setEnableLoadMore(false);
        //设置刷新的监听
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean un, float enable, int height, int extendHeight, int maxDragHeight) {
                super.onHeaderMoving(header, un, enable, height, extendHeight, maxDragHeight);

                // Header move events can arrive after the view binding is gone, so they are
                // dropped then.
                if (binding == null || binding.headerLayout == null) {
                    return;
                }
                // Moving the header down by half the pull distance keeps it below the stretched
                // refresh area. Subtracting titleOffset keeps it consistent with any app bar
                // collapse.
                avatarOffset = height / 2;

                binding.headerLayout.setTranslationY(avatarOffset - titleOffset);

                // The enable value is capped at 1, so toolbar alpha falls from 1 to 0 as the pull
                // grows and never goes negative.
                binding.toolbarLayout.setAlpha(1 - Math.min(enable, 1));
            }
        });
        //设置刷新事件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the same three requests as a resume. stopLoading later
                // calls finishRefresh to close the header.
                onPresenterResume();
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public int lastOffset = 0;
            // Scroll distance in pixels over which the title fades in and the toolbar background
            // turns opaque. At density 3 it is 510px.
            public int collapseThreshold = SizeUtils.dp2px(170.0F);

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Theme background color with its alpha byte masked off, so a computed alpha can
                // be ORed into the top byte below.
                int intrinsicColor = (getResources().getColor(ThemeUtils.isLightMode() ? R.color.color_ffffff : R.color.color_161824)) & 0x00FFFFFF;

                // Doubled, so the fade completes after half the threshold of real scrolling.
                int offset = Math.abs(verticalOffset) * 2;
                //阈值是否满足
                if (lastOffset < collapseThreshold) {
                    offset = Math.min(collapseThreshold, offset);
                    titleOffset = offset <= collapseThreshold ? offset : collapseThreshold;
                    //设置标题的透明度
                    binding.titleLayout.setAlpha(titleOffset * 1f / collapseThreshold);
                    //设置背景的颜色
                    binding.toolbarLayout.setBackgroundColor((titleOffset * 0xff / collapseThreshold) << 24 | intrinsicColor);

                    binding.headerLayout.setTranslationY(avatarOffset - titleOffset);
                }
                lastOffset = offset;
            }
        });
        binding.pendingButton.setOnClickListener(this::onPendingClick);
        //返回按钮
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.loveButton.setOnClickListener(this::onLoveClick);
        //第一个统计
        binding.statisticsLayout.setOnClickListener(this::onStatisticsClick);
        //第二个统计
        binding.statisticsSecondLayout.setOnClickListener(this::onStatisticsSecondClick);
        //访客
        binding.visitorLayout.setOnClickListener(this::onVisitorClick);
        //编辑资料
        binding.editInfoButton.setOnClickListener(v -> ActivityUtils.startActivity(EditInfoActivity.class));
        //发布按钮
        binding.publishButton.setOnClickListener(this::onPublishClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // userId must be read here before setupViewPager, which copies it into the fragment
        // arguments. A missing "id" key gives null from Bundle.getString, replacing the ""
        // default.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("id");
        }

        // Forces the app bar back to fully expanded when the screen initialises, so header offsets
        // start from zero.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        setupViewPager();
    }

    @Override
    public void showError(String message) {
        // remarkText doubles as the error display, so onLoveClick may pass an error message as the
        // remark.
        binding.remarkText.setText(message);
    }

    @Override
    public void showUserInfo(final UserBean user) {
        ImageLoader.getInstance().loadImage(binding.avatarBackgroundImage, user.getAvatar());
        ImageLoader.getInstance().loadImage(binding.avatarImage, user.getAvatar());
        //头像点击展开的
        binding.avatarImage.setOnClickListener(v -> onAvatarClick(user, v));
        // Display name falls back to the username when empty; the title bar and header show the
        // same text.
        binding.titleNameText.setText(TextUtils.isEmpty(user.getDisplayName()) ? user.getUsername() : user.getDisplayName());
        binding.nameText.setText(TextUtils.isEmpty(user.getDisplayName()) ? user.getUsername() : user.getDisplayName());
        if (ObjectUtils.isNotEmpty(user.getUserGrade())) {
            binding.gradeLayout.setVisibility(View.VISIBLE);
            int vip = user.getUserGrade().getVip();
            // Level 0 shows the plain level view. Any other level swaps in the level badge and
            // avatar frame images that UserLevel maps from the vip value.
            if (vip == 0) {
                binding.normalLevelView.setVisibility(View.VISIBLE);
                binding.levelImage.setVisibility(View.GONE);
                binding.avatarFrameImage.setVisibility(View.GONE);
            } else {
                binding.normalLevelView.setVisibility(View.GONE);
                binding.levelImage.setVisibility(View.VISIBLE);
                binding.avatarFrameImage.setVisibility(View.VISIBLE);
                //头像框
                binding.avatarFrameImage.setImageResource(UserLevel.getUserHeadLevel(vip));
                //会员等级
                binding.levelImage.setImageResource(UserLevel.getUserLevel(vip));
            }
        } else {
            binding.gradeLayout.setVisibility(View.GONE);
        }
        //设置id
        binding.idText.setText(String.format("ID:%s", user.getRandomId()));
        // The tag row is always hidden here.
        binding.tagLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(user.getCity())) {
            binding.cityText.setVisibility(View.GONE);
        } else {
            binding.cityText.setVisibility(View.VISIBLE);
            binding.cityText.setText(user.getCity());
        }

        // Birthday is parsed with an ISO-like pattern with a literal T and no zone, and the age is
        // shown with a 岁 suffix.
        binding.ageText.setText(String.format("%s岁", DateUtils.getAge(user.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss")));
        // 1 shows the male icon and 0 the female icon. Any other value hides the icon.
        if (user.getSex() == 1) {
            binding.sexImage.setImageResource(R.mipmap.ic_man);
        } else if (user.getSex() == 0) {
            binding.sexImage.setImageResource(R.mipmap.ic_woman);
        } else {
            binding.sexImage.setVisibility(View.GONE);
        }
        binding.descriptionText.setText(TextUtils.isEmpty(user.getDescription()) ? "本宝宝暂时没有想好签名是啥…" : user.getDescription());
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // Unlike the other two loads, the user info request is made without userId.
        presenter.loadUserInfo();
        presenter.loadHomeCount(userId);
        presenter.loadRemark(userId);
    }

    @Override
    public void showHomeCount(HomeCountBean homeCountBean) {
        binding.attentionCountText.setText(String.valueOf(homeCountBean.getAttentionCount()));
        binding.fansCountText.setText(String.valueOf(homeCountBean.getFansCount()));
        binding.visitorCountText.setText(String.valueOf(homeCountBean.getVisitorCount()));
    }

    @Override
    public UserProfilePresenter createPresenter() {
        return new UserProfilePresenter();
    }

    @Override
    public ActivityPersonHomeBinding inflateBinding() {
        // Binding inflated from the layout inflater; the base activity is expected to use it as
        // the content view.
        return ActivityPersonHomeBinding.inflate(getLayoutInflater());
    }

    private void onVisitorClick(View v) {
        Bundle bundle = new Bundle();
        // Passes the profile's user id to the visitor list under the same "id" key this screen
        // reads.
        bundle.putString("id", userId);
        ActivityUtils.startActivity(bundle, VisitorActivity.class);
    }

    private void onPublishClick(View v) {
        new PublishDialog(PersonHomeActivity.this).showDialog();
    }

    /**
     * 头像点击
     */
    private void onAvatarClick(UserBean user, View view) {
        new XPopup.Builder(binding.avatarImage.getContext())
                .asImageViewer(binding.avatarImage, user.getAvatar(), new SmartGlideImageLoader()).show();
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // One bundle with the user id is shared as arguments by all four pages; the two routed
        // fragments receive it through with().
        Bundle bundle = new Bundle();
        bundle.putString("key_data_user_code", userId);
        appManagerFragment = new AppManagerFragment();
        appManagerFragment.setArguments(bundle);
        //视频
        videoListFragment = (Fragment) ARouter.getInstance().build("/video_module/fragment_personal_video_list")
                .with(bundle).navigation();
        dynamicListFragment = new DynamicListFragment();
        dynamicListFragment.setArguments(bundle);
        //喜欢
        likeListFragment = (Fragment) ARouter.getInstance().build("/video_module/fragment_personal_like_list")
                .with(bundle).navigation();
        //设置适配器
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), appManagerFragment, videoListFragment, dynamicListFragment, likeListFragment));
        // Keeps all four pages alive, so switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new HomeTabAdapter(binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);
        //绑定
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void onPendingClick(View v) {
        showToastRes(R.string.please_wait);
    }

    /**
     * 返回按钮
     */
    private void onBackClick(View v) {
        finish();
    }

    private void onLoveClick(View v) {
        // Name and remark are read from the views, so they reflect the last showUserInfo and
        // remark or error text.
        new LoveDialog(this, binding.nameText.getText().toString().trim(),
                binding.remarkText.getText().toString().trim(), true)
                .showDialog();
    }

    /**
     * 统计数据
     */
    private void onStatisticsClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        // Index 1 opens the statistics screen on its first section; the second layout passes 2.
        bundle.putInt("index", 1);
        ActivityUtils.startActivity(bundle, StatisticsActivity.class);
    }

    /**
     * 统计数据
     */
    private void onStatisticsSecondClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        bundle.putInt("index", 2);
        ActivityUtils.startActivity(bundle, StatisticsActivity.class);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the pull-to-refresh header once the presenter finishes a load cycle.
        binding.refreshLayout.finishRefresh();
    }
}
