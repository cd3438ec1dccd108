/*
 * Shows another user's profile page. The user code comes from the intent extras, and
 * FollowPresenter is asked to load the profile, the counts and the remark. The results come back
 * through the UserHomeView callbacks, which fill the header and wire its buttons. Four list
 * fragments in a ViewPager, with a tab indicator, get the same user code as an argument. The
 * pull-to-refresh listener and the app-bar listener share HeaderScrollOffset and mOffsetDY to move
 * the header and fade the toolbar. onNewIntent swaps in a new user code and reloads both the
 * header data and the fragments.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FansBean;
import com.fenvetro.user.bean.HomeCountBean;
import com.fenvetro.user.enums.UserLevel;
import com.fenvetro.user.ui.dialog.LoveDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.ui.base.BasePresenterFragment;
import app.helper.ThemeUtils;
import app.main.common.ui.adapter.FragmentAdapter;
import app.util.DateUtils;
import app.ui.image.ImageLoader;
import app.modules.user.databinding.ActivityOtherPersonHomeBinding;
import app.user.presenter.FollowPresenter;
import app.account.view.UserHomeView;
import app.user.adapter.HomeTabAdapter;
import app.modules.user.ui.fragment.DynamicLikeListFragment;
import app.relation.ui.DynamicListFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * 个人主页
 */
@Route(path = "/user_module/activity_other_person_home")
public class OtherPersonHomeActivity extends BaseMvpActivity<ActivityOtherPersonHomeBinding, FollowPresenter> implements UserHomeView {
    /**
     * Replaced by the "id" extra in initListeners and onNewIntent. Bundle.getString returns null
     * when the key is absent, so this can become null even though it starts empty.
     */
    private String userCode = "";

    private BasePresenterFragment videoListFragment;
    private BasePresenterFragment videoLikeListFragment;
    private DynamicListFragment dynamicListFragment;
    private DynamicLikeListFragment likeListFragment;

    /**
     * Half of the refresh header's pull distance, written by the refresh listener. It is combined
     * with mOffsetDY whenever headerLayout's translation is set.
     */
    private int HeaderScrollOffset;
    /**
     * Doubled app-bar collapse distance, clamped to 170dp in pixels, written by the offset
     * listener. It is subtracted from HeaderScrollOffset so both gestures act on one header
     * translation.
     */
    private int mOffsetDY = 0;
    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }


    @Override
    public void initViews() {
        super.initViews();
        // The zero title size, disabled last-time label and null drawables leave the classic
        // header with no visible text or icons while it still drives the pull gesture.
        binding.refreshHeader.setTextSizeTitle(0.0f);
        binding.refreshHeader.setEnableLastTime(false);
        binding.refreshHeader.setArrowDrawable(null);
        binding.refreshHeader.setProgressDrawable(null);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                          int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);

                // Halving makes the header follow the pull at half speed. For example, a 200 px
                // pull gives 100, and with mOffsetDY 0 the header moves down 100 px.
                HeaderScrollOffset = offset / 2;
                binding.headerLayout.setTranslationY(HeaderScrollOffset - mOffsetDY);
                // The toolbar fades out as the pull progresses. A percent of 0.5 gives alpha 0.5,
                // and any percent of 1 or more is clamped to give 0.
                binding.toolbar.setAlpha(1 - Math.min(percent, 1));

            }

        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the profile, counts and remark, but not the blacklist call made
                // in onPresenterResume. stopLoading ends the refresh animation afterwards.
                presenter.loadOtherUser(userCode);
                presenter.loadHomeCount(userCode);
                presenter.updateRemark(userCode);
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Fields of this anonymous listener keep state between offset callbacks.
            public int DstOffset = SizeUtils.dp2px(170.0f);//最大偏移量
            public int LastOffset = 0;//上次的偏移量
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //标题栏不透明时的颜色
                int toolbarColor = (ThemeUtils.isLightTheme() ?
                        getResources().getColor(R.color.color_ffffff)
                        : getResources().getColor(R.color.color_161824)) & 0x00ffffff;
                // The offset i is the app bar's vertical offset. Its absolute value is doubled so
                // the fade finishes in half the scroll distance.
                int offset = Math.abs(i) * 2;
                // The branch runs only if the previous callback's doubled offset was below
                // DstOffset. After the full value is reached, updates resume from the callback
                // after the first one that drops below it.
                if (LastOffset < DstOffset) {
                    offset = Math.min(DstOffset, offset);
                    mOffsetDY = offset <= DstOffset ? offset : DstOffset;
                    // The toolbar content alpha is mOffsetDY/DstOffset. With DstOffset 510 px
                    // (170dp at density 3) and i = -100, offset is 200 and the alpha is about
                    // 0.39.
                    binding.toolbarContentLayout.setAlpha((mOffsetDY * 1.0f / DstOffset));
                    binding.toolbar.setBackgroundColor(toolbarColor | (((mOffsetDY * 255 / DstOffset)) << 24));

                    // This uses the latest pull offset, so collapsing while the refresh header is
                    // out still gives one combined translation.
                    binding.headerLayout.setTranslationY(HeaderScrollOffset - mOffsetDY);
                }
                LastOffset = offset;

            }
        });
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.comingSoonButton.setOnClickListener(this::showWaitToast);
        binding.loveButton.setOnClickListener(this::showLoveDialog);
        binding.followLayout.setOnClickListener(this::openFollowStatistics);
        binding.fansLayout.setOnClickListener(this::openFansStatistics);
        binding.visitorLayout.setOnClickListener(this::openVisitors);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void showWaitToast(View view) {
        showToastRes(R.string.please_wait);
    }

    private void showLoveDialog(View view) {
        // The dialog is built from the name and remark currently on screen, trimmed, so it
        // reflects whatever showOtherUser or showError last wrote.
        LoveDialog loveDialog = new LoveDialog(OtherPersonHomeActivity.this, binding.nameText.getText().toString().trim(), binding.remarkText.getText().toString().trim(), false);
        loveDialog.showDialog();
    }

    private void openFollowStatistics(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userCode);
        // The follow entry differs from the fans entry only by index 1 versus 2. Both pass
        // userCode under "id".
        bundle.putInt("index", 1);
        ActivityUtils.startActivity(bundle, StatisticsActivity.class);
    }

    private void openFansStatistics(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userCode);
        bundle.putInt("index", 2);
        ActivityUtils.startActivity(bundle, StatisticsActivity.class);
    }

    private void openVisitors(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userCode);
        ActivityUtils.startActivity(bundle, VisitorActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // userCode must be read here, before initFragments, because the fragment arguments built
        // there copy its value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userCode = bundle.getString("id");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            final AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // Resetting the behavior's offset to 0 starts the app bar expanded, which matches the
            // initial zero state of the offset listener's fields.
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        initFragments();
    }

    private void initFragments() {

        Bundle bundle = new Bundle();
        // One bundle is shared as the arguments of both local fragments and is also handed to the
        // first ARouter route.
        bundle.putString("key_data_user_code", userCode);

        //作品
        dynamicListFragment = new DynamicListFragment();
        dynamicListFragment.setArguments(bundle);

        // ARouter's navigation returns an Object, cast here to BasePresenterFragment. The fragment
        // is created from the route registered under this path, with the bundle as its extras.
        videoListFragment = (BasePresenterFragment) ARouter.getInstance().build("/video_module/fragment_personal_video_list").with(bundle).navigation();
        //喜欢
        likeListFragment = new DynamicLikeListFragment();

        likeListFragment.setArguments(bundle);
        // The like-list route gets only the user code via withString, rather than the shared
        // bundle.
        videoLikeListFragment = (BasePresenterFragment) ARouter.getInstance().build("/video_module/fragment_personal_like_list")
                .withString("key_data_user_code", userCode).navigation();
        // The adapter's argument order sets the page order: dynamic list, video list, like list,
        // then video like list.
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), dynamicListFragment, videoListFragment, likeListFragment,videoLikeListFragment));
        // A limit of 4 keeps every one of the four pages alive, so switching tabs does not
        // recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tabs across the indicator width. HomeTabAdapter builds the tabs
        // from the same ViewPager that ViewPagerHelper binds below.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new HomeTabAdapter(binding.viewPager));
        binding.tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);
    }

    @Override
    public ActivityOtherPersonHomeBinding inflateBinding() {
        return ActivityOtherPersonHomeBinding.inflate(getLayoutInflater());
    }

    private void startConversation(OtherUserBean bean, String finalUserName, View view) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = bean.getUserCode();

        Bundle bundle = new Bundle();
        bundle.putString("title", finalUserName);
        RouteUtils.routeToConversationActivity(OtherPersonHomeActivity.this, conversationType, targetId, bundle);
    }

    /**
     * Opens the same private conversation, keyed by the bean's user code and titled with the
     * display name, as startConversation.
     */
    private void startConversationFromButton(OtherUserBean bean, String finalUserName, View view) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = bean.getUserCode();
        Bundle bundle = new Bundle();
        bundle.putString("title", finalUserName);
        RouteUtils.routeToConversationActivity(OtherPersonHomeActivity.this, conversationType, targetId, bundle);
    }

    /**
     * XPopup opens a full-screen viewer of the avatar URL, animating from avatarImage and loading
     * it with Glide.
     */
    private void showAvatarPreview(OtherUserBean bean, View view) {
        SmartGlideImageLoader imageLoader = new SmartGlideImageLoader();
        new XPopup.Builder(binding.avatarImage.getContext())
                .asImageViewer(binding.avatarImage, bean.getAvatar(), imageLoader).show();
    }

    private void followUser(OtherUserBean bean, View view) {
        presenter.setFollow(bean.getUserCode(), true);
    }

    private void unfollowUser(OtherUserBean bean, View view) {
        presenter.setFollow(bean.getUserCode(), false);
    }

    /**
     * Unfollowing needs confirmation. Only the confirm button calls unfollowUser, and cancelling
     * leaves the relation as it is.
     */
    private void showUnfollowConfirm(OtherUserBean bean, View view) {
        new AgilityDialog.Builder()
                .setTitle("\u63d0\u793a")
                .setMessage("\u662f\u5426\u53d6\u6d88\u5173\u6ce8\uff1f")
                .setConfirmText("\u786e\u8ba4\u53d6\u6d88")
                .setCancelText("\u6211\u518d\u60f3\u60f3")
                .setConfirmListener(v ->
                        unfollowUser(bean, v)
                )
                .build(OtherPersonHomeActivity.this).showDialog();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Besides the base loading state, this ends the pull-to-refresh animation started by
        // onRefresh.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String message) {
        // The error message is shown in remarkText, replacing the remark line until the next
        // successful load.
        binding.remarkText.setText(message);
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();
        // The base presenter hook runs this load sequence. onNewIntent calls it directly, so a new
        // user code triggers the same four requests.
        presenter.setBlacklist(userCode);
        presenter.loadOtherUser(userCode);
        presenter.loadHomeCount(userCode);
        presenter.updateRemark(userCode);
    }

    @Override
    public void showHomeCount(HomeCountBean countBean) {
        binding.followCountText.setText(String.valueOf(countBean.getAttentionCount()));
        binding.fansCountText.setText(String.valueOf(countBean.getFansCount()));
        binding.visitorCountText.setText(String.valueOf(countBean.getVisitorCount()));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            userCode = bundle.getString("id");
        } else {
            bundle = new Bundle();
        }
        onPresenterResume();
        bundle.putString("key_data_user_code", userCode);
        // Each fragment is null-checked, since the routed ones come from ARouter casts. Only the
        // two routed fragments are told to reloadData here.
        if (dynamicListFragment != null) {
            dynamicListFragment.setArguments(bundle);
        }

        if (videoListFragment != null) {
            videoListFragment.setArguments(bundle);
            videoListFragment.reloadData();
        }

        if (likeListFragment != null) {
            likeListFragment.setArguments(bundle);
        }

        if (videoLikeListFragment != null){
            videoLikeListFragment.setArguments(bundle);
            videoLikeListFragment.reloadData();
        }

    }


    @Override
    public void showOtherUser(OtherUserBean bean) {
        // The avatar URL fills both the blurred background and the round avatar.
        ImageLoader.getInstance().loadImage(binding.avatarBackgroundImage, bean.getAvatar());
        ImageLoader.getInstance().loadImage(binding.avatarImage, bean.getAvatar());
        // Each showOtherUser call rebinds every click listener to the newest bean, so actions
        // after a refresh use the reloaded data.
        binding.avatarImage.setOnClickListener(v -> showAvatarPreview(bean, v));
        // An empty display name falls back to the username, and the choice is used for both name
        // views and the chat title.
        String userName = TextUtils.isEmpty(bean.getDisplayName())
                ? bean.getUsername()
                : bean.getDisplayName();

        binding.toolbarNameText.setText(userName);
        binding.nameText.setText(userName);

        if (ObjectUtils.isNotEmpty(bean.getUserGrade())) {
            binding.levelLayout.setVisibility(View.VISIBLE);
            int userLevel = bean.getUserGrade().getVip();
            // A vip value of 0 shows the no-level view. Any other value picks the head and badge
            // images through UserLevel's lookups.
            if (userLevel == 0) {
                binding.noLevelView.setVisibility(View.VISIBLE);
                binding.levelImage.setVisibility(View.GONE);
                binding.headLevelImage.setVisibility(View.GONE);
            } else {
                binding.noLevelView.setVisibility(View.GONE);
                binding.levelImage.setVisibility(View.VISIBLE);
                binding.headLevelImage.setVisibility(View.VISIBLE);
                binding.headLevelImage.setImageResource(UserLevel.getUserHeadLevel(userLevel));
                binding.levelImage.setImageResource(UserLevel.getUserLevel(userLevel));
            }
        } else {
            // A grade that ObjectUtils treats as empty hides the whole level row.
            binding.levelLayout.setVisibility(View.GONE);
        }
        binding.idText.setText(String.format("ID:%s", bean.getRandomId()));
        // The extra info row is hidden on every render of another user's profile.
        binding.extraInfoLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.getCity())) {
            binding.cityText.setVisibility(View.GONE);
        } else {
            binding.cityText.setVisibility(View.VISIBLE);
            binding.cityText.setText(bean.getCity());
        }
        // The birthday is parsed with an ISO-like pattern without a zone, and the computed age is
        // formatted with the unit suffix.
        binding.ageText.setText(String.format("%s岁", DateUtils.getAge(bean.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss")));
        // Sex 1 and 0 choose the two gender icons. Any other value hides the icon.
        if (bean.getSex() == 1) {
            binding.genderImage.setImageResource(R.mipmap.ic_man);
        } else if (bean.getSex() == 0) {
            binding.genderImage.setImageResource(R.mipmap.ic_woman);
        } else {
            binding.genderImage.setVisibility(View.GONE);
        }
        // An empty description is replaced by a fixed placeholder signature.
        binding.signatureText.setText(TextUtils.isEmpty(bean.getDescription()) ? "本宝宝暂时没有想好签名是啥…" : bean.getDescription());
        // Relation codes are compared with FansBean.RelationType ordinals. STRANGER and FOLLOWER
        // show the follow button with chatButton, while FOLLOWING, MUTUALFOLLOW and FRIEND show
        // the followed button with messageButton.
        if (bean.getRelation() == FansBean.RelationType.STRANGER.ordinal() || bean.getRelation() == FansBean.RelationType.FOLLOWER.ordinal()) {
            binding.followButton.setVisibility(View.VISIBLE);
            binding.followedButton.setVisibility(View.GONE);
            binding.messageButton.setVisibility(View.INVISIBLE);
            binding.chatButton.setVisibility(View.VISIBLE);
        } else {
            if (bean.getRelation() == FansBean.RelationType.FOLLOWING.ordinal()
                    || bean.getRelation() == FansBean.RelationType.MUTUALFOLLOW.ordinal()
                    || bean.getRelation() == FansBean.RelationType.FRIEND.ordinal()) {
                binding.followButton.setVisibility(View.GONE);
                binding.followedButton.setVisibility(View.VISIBLE);
                binding.messageButton.setVisibility(View.VISIBLE);
                binding.chatButton.setVisibility(View.INVISIBLE);
            }
        }
        binding.followButton.setOnClickListener(V -> {
            followUser(bean, V);
        });
        binding.followedButton.setOnClickListener(V -> {
            showUnfollowConfirm(bean, V);
        });
        // The name is copied into a local that the conversation listeners capture.
        String finalUserName = userName;
        binding.messageButton.setOnClickListener(V -> {
            startConversation(bean, finalUserName, V);
        });
        binding.chatButton.setOnClickListener(V -> {
            startConversationFromButton(bean, finalUserName, V);
        });
    }
}
