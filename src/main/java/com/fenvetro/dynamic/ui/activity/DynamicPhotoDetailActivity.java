/*
 * Shows one dynamic post with its photos, text, location, business link, date, praise count and
 * red-packet or follow controls, above comment and reward-ranking tabs. initListeners reads the
 * intent extras and builds both tab fragments. initData then asks the presenter for the post
 * detail and the reward list, which come back through showDynamicDetail and showRewardList. The
 * loaded detail is the shared state: most click handlers do nothing until it is set, and the
 * follow and praise results in showDetailToast, showDetailMessage and showDetailError change it in
 * place. EventBus events for comments, gifts, red-packet grabs and follows refresh parts of the
 * screen, and the unfollow listener classes reach detail and presenter through the static getters.
 */
package com.fenvetro.dynamic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicDetailBean;
import com.fenvetro.dynamic.event.CommentEvent;
import com.fenvetro.provider.enmus.RedPacketStatus;
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.provider.ui.dialog.DynamicDetailMoreDialog;
import com.fenvetro.provider.weiget.BannerView;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.enums.GiveTypeEnums;
import com.daltero.dalvidex.ui.dialog.GiveListDialog;
import com.daltero.dalvidex.ui.dialog.RewardRankingDialog;
import com.daltero.redpacket.enums.RedPacketTypeEnums;
import com.daltero.redpacket.event.GrabRedPacketEvent;
import com.daltero.redpacket.ui.dialog.RedPacketDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.helper.ThemeUtils;
import app.modules.common.ui.adapter.CommonFragmentAdapter;
import app.util.DateUtils;
import app.util.DefaultImageUrls;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;
import app.dynamic.binding.DynamicPhotoDetailBinding;
import app.dynamic.presenter.DynamicDetailPresenter;
import app.dynamic.view.DynamicDetailView;
import app.dynamic.adapter.CommentRewardNavAdapter;
import app.feed.fragment.DynamicCommentFragment;
import app.feed.fragment.RewardRankingFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.XPopup;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dynamic_module/activity_dynamic_photo_detail")
public class DynamicPhotoDetailActivity extends BaseMvpActivity<DynamicPhotoDetailBinding, DynamicDetailPresenter> implements DynamicDetailView {
    
    /**
     * Replaced by the "id" extra, which leaves it null if that key is absent. initData and
     * onRewardEvent pass it to Integer.valueOf, so it must hold a decimal integer or they throw
     * NumberFormatException.
     */
    private String dynamicId = "";
    /**
     * Null until the first showDynamicDetail and replaced by each reload; the follow and praise
     * callbacks edit this object directly.
     */
    private DynamicDetailBean detail;
    /**
     * From the "key_is_show" extra. It is cleared once the dialog has opened automatically, so
     * later detail loads do not open it again.
     */
    private boolean autoShowRedPacket; // 是否自动弹出红包弹窗
    /**
     * Tells showDetailToast which way a "true" result goes: the follow button sets it to true and
     * the unfollow button sets it to false.
     */
    private boolean pendingFollow;
    /**
     * From the KEY_USER_ID extra, 0 when absent, and passed to both tab fragments.
     */
    private int userId;
    private DynamicCommentFragment commentFragment;
    private RewardRankingFragment rewardFragment;
    /**
     * Created in initFragments; updateCounts also pushes both counts into it.
     */
    private CommentRewardNavAdapter tabAdapter;

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.ivHead.setOnClickListener(v -> onUserClick(v));
        ViewClickHelper.setOnClickListener(binding.llRedPacketStatus, v -> onRedPacketTabClick(v));
        ViewClickHelper.setOnClickListener(binding.ivRedPacketUnreceived, v -> onRedPacketButtonClick(v));
        binding.btnAddFollow.setOnClickListener(v-> onFollowClick(v));
        binding.btnCancelFollow.setOnClickListener(v-> onUnfollowClick(v));
        binding.ivMore.setOnClickListener(v-> onMoreClick(v));
        binding.llLink.setOnClickListener(v-> onBusinessClick(v));
        binding.llComment.setOnClickListener(v-> onCommentClick(v));
        binding.qmLlComment.setOnClickListener(v-> onCommentTabClick(v));
        binding.llLove.setOnClickListener(v-> onPraiseClick(v));
        binding.btnReward.setOnClickListener(v-> onGiftClick(v));
        binding.llReward.setOnClickListener(v-> onRewardListClick(v));
    }

    private void onMoreClick(View v) {
        if (detail == null) return;
        // The more dialog gets the publisher code and the post id as a string; its clicks go to
        // DetailMoreClickListener with this activity.
        DynamicDetailMoreDialog dialog = new DynamicDetailMoreDialog(this, detail.getUserCode(), String.valueOf(detail.getId()));
        dialog.setOnClickListener(new DetailMoreClickListener(this));
        dialog.showDialog();
    }

    /**
     * 点击打开商家链接
     */
    private void onBusinessClick(View view) {
        if(detail==null){
            return;
        }
         // An id for which ObjectUtils.isEmpty holds, or id 0, opens the business URL in the web
         // preview route. Any other id goes through ApplicationNavigator with the same URL.
         if(ObjectUtils.isEmpty(detail.getApplicationId())||detail.getApplicationId()==0){
             ARouter.getInstance().build("/application_module/activityweb__app_preview")
                     .withString("KEY_WEB_URL",detail.getBusinessUrl())
                     .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
         }else {
             ApplicationNavigator.openWebUrl(String.valueOf(detail.getApplicationId()),detail.getBusinessUrl());
         }
    }

    private void onCommentClick(View view) {
        // The bottom comment area and the comment tab both lead to the comment fragment's input.
        if (commentFragment == null) return;
        commentFragment.showCommentInput(this);
    }

    private void onCommentTabClick(View view) {
        if (commentFragment == null) return;
        commentFragment.showCommentInput(this);
    }

    /**
     * The same pair of numbers goes to the bottom-bar labels and, once it exists, to the tab
     * adapter.
     */
    private void updateCounts(int commentCount, int rewardCount) {
        binding.tvCommentNum.setText(String.valueOf(commentCount));
        binding.tvRewardTotal.setText(String.valueOf(rewardCount));
        if (tabAdapter != null) {
            tabAdapter.setCounts(commentCount, rewardCount);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onUserClick(View view) {
        if (detail == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("id", detail.getUserCode());
        // A post by the signed-in user opens their own home page and any other opens the
        // other-person page, both keyed by the publisher's user code.
        if(UserManager.getInstance().isCurrentUserCode(detail.getUserCode())){
            ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();

        }else {
            ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
        }
    }

    private void onPraiseClick(View view) {
        if (detail == null) return;
        // The count is not changed here; showDetailMessage lowers it and showDetailError raises it
        // when they receive "true".
        if(detail.isHasPraise()){
            presenter.cancelDynamicAction(detail.getId(),detail.getUserId());
        }else {
            presenter.sendDynamicAction(detail.getId(),detail.getUserId());

        }
    }

    private void onGiftClick(View view) {
        if (detail == null) return;
        // Opens the gift list for this post with the DYNAMIC gift type.
        GiveListDialog dialog = new GiveListDialog(this, detail.getId(), GiveTypeEnums.DYNAMIC);
        dialog.showRewardPopup();
    }

    private void onRewardListClick(View view) {
        if (detail == null) return;
        RewardRankingDialog dialog = new RewardRankingDialog(this, detail.getId(), GiveTypeEnums.DYNAMIC);
        dialog.showPopup();
    }

    private void onRedPacketTabClick(View view) {
        showRedPacketDialog();
    }

    private void onRedPacketButtonClick(View view) {
        showRedPacketDialog();
    }

    private void onFollowClick(View view) {
        if (detail == null) return;
        // Set before the request so a later "true" in showDetailToast switches the buttons to the
        // followed state.
        pendingFollow = true;
        presenter.loadFriendInfo(detail.getUserCode());
    }

    private void onUnfollowClick(View view) {
        if (detail == null) return;
        // Cleared before the prompt so a "true" in showDetailToast switches the buttons to the
        // unfollowed state.
        pendingFollow = false;
        new XPopup.Builder(this)
                .asConfirm("提示", "是否取消关注？", "确认取消", "我再想想", new UnfollowConfirmListener(this),
                        new UnfollowCancelListener(this), false)
                .show();
    }

    private void updateFollowState(String pulisherCode, boolean isFollow) {
        // A post by the signed-in user hides both buttons whatever isFollow says; otherwise
        // exactly one of follow and unfollow is shown.
        if (UserManager.getInstance().isCurrentUserCode(pulisherCode)) {
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.btnAddFollow.setVisibility(View.GONE);
        } else if (isFollow) {
            binding.btnCancelFollow.setVisibility(View.VISIBLE);
            binding.btnAddFollow.setVisibility(View.GONE);
        } else {
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.btnAddFollow.setVisibility(View.VISIBLE);
        }
    }

    private void updatePraiseState() {
        // Requires detail to be loaded. The liked icon is the same in both themes, and only the
        // not-liked icon depends on ThemeUtils.isCustomTheme.
        binding.tvLoveNum.setText(String.valueOf(detail.getNumPraise()));
        if (ThemeUtils.isCustomTheme()) {
            binding.ivLove.setImageResource(detail.isHasPraise() ? R.mipmap.ic_comment_like : R.mipmap.ic_love_33_bg);
        } else {
            binding.ivLove.setImageResource(detail.isHasPraise() ? R.mipmap.ic_comment_like : R.mipmap.ic_love_bg);
        }
    }

    /**
     * 根据红包状态更新按钮显示
     * @param redPacketStatus 红包状态码
     */
    private void updateRedPacketState(int redPacketStatus) {
        // Every recognised status hides both follow buttons; only the available status shows the
        // unopened red-packet image in place of the status label.
        if (redPacketStatus == RedPacketStatus.EXPIRE.getCode()) {
            // 红包已过期
            binding.btnAddFollow.setVisibility(View.GONE);
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.llRedPacketStatus.setVisibility(View.VISIBLE);
            binding.ivRedPacketUnreceived.setVisibility(View.GONE);
            binding.tvStatus.setText("过期");
        } else if (redPacketStatus == RedPacketStatus.NORMAL.getCode()) {
            // 可领取
            binding.btnAddFollow.setVisibility(View.GONE);
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.llRedPacketStatus.setVisibility(View.GONE);
            binding.ivRedPacketUnreceived.setVisibility(View.VISIBLE);
        } else if (redPacketStatus == RedPacketStatus.finish.getCode()) {
            // 红包已领完
            binding.btnAddFollow.setVisibility(View.GONE);
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.llRedPacketStatus.setVisibility(View.VISIBLE);
            binding.ivRedPacketUnreceived.setVisibility(View.GONE);
            binding.tvStatus.setText("领完");
        } else if (redPacketStatus == RedPacketStatus.HOLD.getCode()) {
            // 已抢
            binding.btnAddFollow.setVisibility(View.GONE);
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.llRedPacketStatus.setVisibility(View.VISIBLE);
            binding.ivRedPacketUnreceived.setVisibility(View.GONE);
            binding.tvStatus.setText("已抢");
        } else if (redPacketStatus == RedPacketStatus.HOLD.getCode()) {
            // 已抢
            binding.btnAddFollow.setVisibility(View.GONE);
            binding.btnCancelFollow.setVisibility(View.GONE);
            binding.llRedPacketStatus.setVisibility(View.VISIBLE);
            binding.ivRedPacketUnreceived.setVisibility(View.GONE);
            binding.tvStatus.setText("已抢");
        } else {
            // Any other status restores the follow buttons from detail and hides both red-packet
            // views, so this branch reads the loaded detail.
            updateFollowState(detail.getUserCode(), detail.isFans());
            binding.llRedPacketStatus.setVisibility(View.GONE);
            binding.ivRedPacketUnreceived.setVisibility(View.GONE);
        }
    }

    private void showRedPacketDialog() {
        // Does nothing before the detail loads. The dialog gets the publisher's nickname and
        // avatar, the red bag id and post id as strings, and the DYNAMIC type.
        if (detail == null) return;
        new RedPacketDialog(this, detail.getNickname(), detail.getAvatar(),
                String.valueOf(detail.getRedBagId()),
                String.valueOf(detail.getId()),
                RedPacketTypeEnums.DYNAMIC
        ).showPopup();
    }

    /**
     * Lets the separate listener classes read this activity's detail and presenter; detail may
     * still be null before the first load.
     */
    public static DynamicDetailBean getDetail(DynamicPhotoDetailActivity activity) {
        return activity.detail;
    }

    public static DynamicDetailPresenter getPresenter(DynamicPhotoDetailActivity activity) {
        return activity.presenter;
    }

    // ── ViewPager + Fragments 初始化 ──────────────────────────────────────────────

    private void initFragments() {
        // 创建两个 Fragment，通过 Bundle 传入动态 ID 和用户 ID
        Bundle args = new Bundle();
        // The same Bundle object becomes the arguments of both fragments.
        args.putString("id", dynamicId);
        args.putInt("KEY_USER_ID", userId);
        
        commentFragment = new DynamicCommentFragment();
        commentFragment.setArguments(args);
        
        rewardFragment = new RewardRankingFragment();
        rewardFragment.setArguments(args);

        binding.viewPager.setAdapter(new CommonFragmentAdapter(
                getSupportFragmentManager(), commentFragment, rewardFragment
        ));
        // A limit of 2 keeps both tab pages attached while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        tabAdapter = new CommentRewardNavAdapter(binding.viewPager);
        commonNavigator.setAdapter(tabAdapter);
        binding.indicator.setNavigator(commonNavigator);
        // Binds the pager's scroll callbacks to the indicator so the tab strip follows swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    // ── 生命周期 ──────────────────────────────────────────────────────────────

    @Override
    public void initListeners() {
        super.initListeners();
        Bundle bundle = getIntent().getExtras();
        // With no extras, the fields keep their defaults, including the empty id.
        if (bundle != null) {
            dynamicId = bundle.getString("id");
            userId = bundle.getInt("KEY_USER_ID");
            autoShowRedPacket = bundle.getBoolean("key_is_show", false);
        }
        // Runs after the extras are read so both fragments receive the real id and user id.
        initFragments();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadDynamicDetail(dynamicId);
        // The reward list needs the id as an Integer, parsed from the string id.
        presenter.loadRewardList(Integer.valueOf(dynamicId));
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true opts this screen into EventBus delivery for the subscriber methods below.
        return true;
    }

    @Override
    public DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter();
    }

    @Override
    public DynamicPhotoDetailBinding inflateBinding() {
        return DynamicPhotoDetailBinding.inflate(getLayoutInflater());
    }

    // ── EventBus 事件 ─────────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        // Only the comment count comes from the event. The reward total is taken from the last
        // loaded detail, so the event is ignored until the detail has loaded.
        if (detail == null) return;
        updateCounts(event.getTotalCount(), detail.getRewardTotalNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardEvent(GiftBean event) {
        // Any GiftBean event, whichever post it concerns, reloads the reward list and the detail
        // and refreshes the ranking tab.
        presenter.loadRewardList(Integer.valueOf(dynamicId));
        presenter.loadDynamicDetail(dynamicId);
        rewardFragment.refreshRanking();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrabRedPacketEvent(GrabRedPacketEvent event) {
        // Reacts only to DYNAMIC red packets whose resource id equals this post's id string.
        if (dynamicId.equals(event.getResourceID()) && event.getRedPacketTypeEmuns() == RedPacketTypeEnums.DYNAMIC) {
            updateRedPacketState(event.getRedPacketStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Applies only to the publisher of the loaded post, and the event is ignored before the
        // detail loads.
        if (ObjectUtils.isNotEmpty(detail) && detail.getUserCode().equals(event.getPulisherCode())) {
            updateFollowState(event.getPulisherCode(), event.isFollow());
        }
    }

    // ── View 回调 ─────────────────────────────────────────────────────────────

    @Override
    public void showDynamicDetail(DynamicDetailBean result) {
        // Stored first, because updateRedPacketState and updatePraiseState below read this field.
        this.detail = result;

        // 发布者信息
        ImageLoader.getInstance().load(binding.ivHead, result.getAvatar());
        binding.tvName.setText(result.getNickname());

         //地址
        binding.llLocation.setVisibility(TextUtils.isEmpty(result.getLocation()) ? View.INVISIBLE : View.VISIBLE);
        binding.tvAddress.setText(result.getLocation());

        // 红包/关注
        if (detail.getRedBagId() != 0) {
            updateRedPacketState(detail.getRedBagResult());
            // Opens at most once per screen because the flag is cleared only when it fires. A
            // first load with another status leaves it set, so a later reload reporting NORMAL
            // still opens the dialog.
            if (autoShowRedPacket && detail.getRedBagResult() == RedPacketStatus.NORMAL.getCode()) {
                autoShowRedPacket = false;
                showRedPacketDialog();
            }
        } else {
            updateFollowState(detail.getUserCode(), detail.isFans());
            binding.llRedPacketStatus.setVisibility(View.GONE);
            binding.ivRedPacketUnreceived.setVisibility(View.GONE);
        }

        // Banner 图片
        List<BannerView.BannerItem> list = new ArrayList<>();
        // Blank URLs are skipped. If ObjectUtils.isNotEmpty fails for the list, a single default
        // image is shown.
        if (ObjectUtils.isNotEmpty(detail.getResourceUrlList())) {
            for (int i = 0; i < detail.getResourceUrlList().size(); i++) {
                String thumb = detail.getResourceUrlList().get(i).trim();
                if (!TextUtils.isEmpty(thumb)) list.add(new BannerView.BannerItem(thumb));
            }
        } else {
            list.add(new BannerView.BannerItem(DefaultImageUrls.getDefaultUrl()));
        }

        // The list ends up empty when every URL is blank, e.g. [" "], and then the counter is
        // hidden; three usable URLs give "1/3".
        if (list.size() > 0) {
            binding.tvIndicator.setText("1/" + list.size());
            binding.tvIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.tvIndicator.setVisibility(View.GONE);
        }

        binding.banner.setData(list);
        binding.banner.setOnBannerChangeListener(new BannerView.OnBannerChangeListener() {
            @Override
            public void onPageChanged(int position) {
                // Positions are zero-based, so position 2 shows "3/N".
                binding.tvIndicator.setText((position + 1) + "/" + list.size());
            }
        });

        // 外部链接
        if (TextUtils.isEmpty(detail.getBusinessUrl())) {
            binding.llLink.setVisibility(View.GONE);
        } else {
            binding.llLink.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(detail.getBusinessTitle())){
                binding.llLinkTitle.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.GONE);
                binding.tvLinkTitle.setText(detail.getBusinessTitle());
                binding.tvLinkSubtitle.setText(detail.getBusinessContent());
                ImageLoader.getInstance().load(binding.ivLink, detail.getLogo());
            }else {
                binding.llLinkTitle.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.ivLink.setImageResource(R.mipmap.ic_app_link_bg);
            }
        }

        // 标题 + 内容
        binding.tvTitle.setText(detail.getTitle());
        binding.tvContent.setText(detail.getContent());

        // 日期
        int days    = DateUtils.getDays(detail.getUpdateTime());
        int months  = DateUtils.getMonths(detail.getUpdateTime());
        int hours   = DateUtils.getHours(detail.getUpdateTime());
        int minutes = DateUtils.getMinutes(detail.getUpdateTime());

        // Days or months above zero show the formatted time; otherwise hours come first, e.g.
        // "3小时前", then minutes. When all four are zero, tvDate keeps its previous text.
        if (days > 0 || months > 0) {
            binding.tvDate.setText(DateUtils.formatTime(detail.getUpdateTime()));
        } else if (hours > 0) {
            binding.tvDate.setText(hours + "小时前");
        } else if (minutes > 0) {
            binding.tvDate.setText(minutes + "分钟前");
        }

        updatePraiseState();

        // 初始化 Tab 内显示的数值
        updateCounts(detail.getNumComment(), detail.getRewardTotalNum());
    }

    @Override
    public void showDetailToast(String result) {
        // Only a result of "true" acts. Detail is updated along with the buttons, so a later
        // updateRedPacketState fallback reads the new follow state.
        if(result.equals("true")){
            if(pendingFollow){
                detail.setFans(true);
                binding.btnCancelFollow.setVisibility(View.VISIBLE);
                binding.btnAddFollow.setVisibility(View.GONE);
            }else {
                detail.setFans(false);
                binding.btnCancelFollow.setVisibility(View.GONE);
                binding.btnAddFollow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDetailMessage(String result) {
        if(result.equals("true")){
            // On "true" the praise is withdrawn locally: 10 likes become 9 and the liked flag
            // clears.
            detail.setNumPraise(detail.getNumPraise() - 1);
            detail.setHasPraise(false);
            updatePraiseState();
        }
    }

    @Override
    public void showDetailError(String result) {
        if(result.equals("true")){
            // On "true" the praise is added locally: 10 likes become 11 and the liked flag is set.
            detail.setNumPraise(detail.getNumPraise() + 1);
            detail.setHasPraise(true);
            updatePraiseState();
        }
    }

    @Override
    public void showRewardList(List<RewardRankingBean> result, int personNum) {
        // 头像预览更新
        if (result.size() > 0) {
            binding.ivAvatar.removeAllViews();
            for (int i = 0; i < result.size(); i++) {
                binding.ivAvatar.addAvatar(result.get(i).getRewardAvatar());
            }
        }

        // 赞赏人数
        binding.tvRewardPersonTotal.setText(String.format("%s 人已赞赏", personNum));
    }
}
