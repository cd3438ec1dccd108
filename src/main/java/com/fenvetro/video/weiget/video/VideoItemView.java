/*
 * Renders one feed video as a player control component. bindData copies a VideoBean into cover,
 * publisher, counters, red-packet or follow badge and click handlers, and onPlayStateChanged
 * switches cover, loading, ad banner and end card as playback moves through its states. The player
 * hands over its ControlWrapper through attach, and that wrapper is later used to toggle play and
 * to replay. Likes, cancels and follows go to a VideoActionListener set by setOnVideoItemHandler,
 * while other taps open dialogs or route to screens. hasStarted and adHandler carry state between
 * play-state callbacks so the ad banner's staged animation can be skipped after completion and
 * cancelled on idle.
 */
package com.fenvetro.video.weiget.video;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.helper.ClickGuard;
import com.fenvetro.common.utils.AppRouter;
import app.common.utils.NumberFormatUtils;
import app.ui.image.ImageLoader;
import com.fenvetro.provider.enmus.RedPacketStatus;
import com.fenvetro.video.R;
import app.video.api.ApiFactory;
import com.fenvetro.video.bean.VideoBean;
import app.video.callback.VideoActionListener;
import com.fenvetro.video.databinding.LayoutVideoViewBinding;
import com.fenvetro.video.weiget.like.LikeView;
import com.daltero.comment.ui.dialog.CommemtDialog;
import com.daltero.dalvidex.enums.GiveTypeEnums;
import com.daltero.dalvidex.ui.dialog.GiveListDialog;
import com.daltero.redpacket.enums.RedPacketTypeEnums;
import com.daltero.redpacket.ui.dialog.RedPacketDialog;
import app.ui.view.NoOpView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;

public class VideoItemView extends RelativeLayout implements IControlComponent {
    private static final String TAG = VideoItemView.class.getSimpleName();
    /**
     * Null until attach is called; the like view's play/pause callback checks it, but replay calls
     * use it directly.
     */
    private ControlWrapper controlWrapper;
    /**
     * Set only by bindData; the play-state and ad click handlers read it, so bindData must run
     * before the player reports states.
     */
    private VideoBean videoBean;
    private VideoActionListener listener;
    /**
     * Set true on playback completion and false on idle, so the banner animation runs on PLAYING
     * only before the first completion. Because it is never set on pause, resuming from pause
     * before completion runs the banner animation again.
     */
    private boolean hasStarted = false;
    /**
     * List index from bindData, passed to the like listener and, as a string, to the comment
     * dialog.
     */
    private int position = 0;
    private LayoutVideoViewBinding binding;
    /**
     * A Handler built with no Looper argument posts to the Looper of the thread that created the
     * view. It holds only the delayed second stage of the banner animation, which the idle state
     * clears with removeCallbacksAndMessages(null).
     */
    private final Handler adHandler = new Handler();

    public VideoItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's children inside this view, which is
        // why the binding is then made over this view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_view, this, true);
        binding = LayoutVideoViewBinding.bind(this);
        // A play/pause gesture on the like view toggles playback, and does nothing until attach
        // has supplied a wrapper.
        binding.likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayPause() {
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });

        binding.likeAnimation.setAnimation("like.json");
        // The replay button on the end card restarts the video through the controller; see
        // onReplayClick.
        binding.completeView.replayView.setOnClickListener(VideoItemView.this::onReplayClick);
    }

    /**
     * Package-level accessor so ForwardCountObserver can update the bean after a share-count
     * reply.
     */
    static VideoBean getVideoBean(VideoItemView view) {
        return view.videoBean;
    }

    /**
     * Package-level accessor so ForwardCountObserver can write the new count into the share label.
     */
    static LayoutVideoViewBinding getBinding(VideoItemView view) {
        return view.binding;
    }

    /**
     * 显示打赏弹窗
     */
    private void showGiveDialog(View view) {
        // The bean's own give type is used when present; otherwise the dialog falls back to the
        // VIDEO type.
        if (ObjectUtils.isNotEmpty(videoBean.getGiveTypeEnums())) {
            new GiveListDialog(getContext(), videoBean.getId(), videoBean.getGiveTypeEnums()).showRewardPopup();
        } else {
            new GiveListDialog(getContext(), videoBean.getId(), GiveTypeEnums.VIDEO).showRewardPopup();
        }
    }

    /**
     * Bound to the large banner's close button; it only hides the large layout, and the small
     * layout is already hidden by then.
     */
    private void hideTip(View view) {
        binding.adLargeLayout.setVisibility(GONE);
    }

    /**
     * Two-stage banner: the small layout fades in upward over 300 ms, then after a further 3000 ms
     * it is swapped for the large layout, which fades in over 300 ms. The large card therefore
     * appears about 3.3 seconds after the start. The delayed stage goes through adHandler so the
     * idle state can cancel it.
     */
    private void startRedPacketAnimation() {
        YoYo.with(Techniques.FadeInUp)
                .duration(300)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        //在这里先让隐藏View变成可见
                        binding.adLayout.setVisibility(VISIBLE);
                    }
                })
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        adHandler.postDelayed(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.FadeIn)
                                        .duration(300)
                                        .onStart(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                                //在这里先让隐藏View变成可见
                                                binding.adButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_ff3364_r18));
                                                binding.adLayout.setVisibility(GONE);
                                                binding.adLargeLayout.setVisibility(VISIBLE);
                                            }
                                        })
                                        .onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                            }
                                        })
                                        .playOn(binding.adLargeLayout);
                            }
                        }, 3000);
                    }
                })
                .playOn(binding.adLayout);

    }

    /**
     * 播放点赞动画
     */
    private void showLikeAnimation() {
        LottieAnimationView lottieAnimationView = binding.likeAnimation;
        if (lottieAnimationView == null) return;
        // When a like animation is still running, it is cleared first so the new tap replays it
        // from the start.
        if (lottieAnimationView.isAnimating()) {
            clearLikeAnimation();
        }
        binding.likeAnimation.setVisibility(VISIBLE);
        binding.likeAnimation.playAnimation();
    }

    /**
     * Hides the Lottie view and clears any view animation; used before replaying and on detach.
     */
    private void clearLikeAnimation() {
        ImageView imageView = binding.likeAnimation;
        if (imageView != null) {
            imageView.clearAnimation();
            binding.likeAnimation.setVisibility(INVISIBLE);
            binding.likeAnimation.clearAnimation();
        }
    }

    /**
     * Called each time the view is bound to an item, so every listener and visibility is set again
     * here and nothing is left over from the previous item.
     */
    public void bindData(VideoBean videoBean, int position) {
        this.videoBean = videoBean;
        this.position = position;

        com.bumptech.glide.Glide.with(binding.coverImage).load(videoBean.getCoverUrl()).into(binding.coverImage);

        ImageLoader.getInstance().loadImage(binding.avatarImage, videoBean.getPublishAvatar());
        binding.avatarImage.setOnClickListener(view -> onPublisherClick(videoBean, view));
        RedPacketStatus redPacketStatus = RedPacketStatus.getRedPacketStatus(videoBean.getRedPacketStatus());
        // The red-packet badge shows only when the bean has a red-packet id and its status maps to
        // NORMAL, finish or HOLD. It then replaces the follow button. Otherwise the follow button
        // shows unless the publisher is already a friend.
        if (ObjectUtils.isNotEmpty(videoBean.getRedPacketId())
                && redPacketStatus != null
                && (redPacketStatus == RedPacketStatus.NORMAL || redPacketStatus == RedPacketStatus.finish || redPacketStatus == RedPacketStatus.HOLD)
        ) {
            binding.redPacketView.setVisibility(VISIBLE);
            binding.followView.setVisibility(GONE);
        } else {
            binding.redPacketView.setVisibility(GONE);
            if (videoBean.isFriend()) {
                binding.followView.setVisibility(GONE);
            } else {
                binding.followView.setVisibility(VISIBLE);
            }
        }
        binding.redPacketView.setOnClickListener(view -> onRedPacketClick(videoBean, view));
        binding.followView.setOnFollowListener(view -> onFollowClick(videoBean, view));
        binding.likeImage.setOnClickListener(view -> onPraiseClick(videoBean, view));
        if (videoBean.isHasPraise()) {
            binding.likeImage.setImageResource(R.mipmap.ic_video_like);
        } else {
            binding.likeImage.setImageResource(R.mipmap.ic_video_unlike);
        }
        // Liking through the like view is one-way: it is ignored when the bean is already praised
        // or no listener is set. When it proceeds, the listener is told first and then the
        // animation plays.
        binding.likeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onLike() {
                if (videoBean.isHasPraise()) return;
                if (listener == null) return;
                listener.onLike(videoBean, position);
                //显示点赞动画
                showLikeAnimation();
            }
        });

        // Hot and comment counts go through NumberFormatUtils, while the share label below shows
        // the raw number.
        binding.hotCountText.setText(NumberFormatUtils.formatCount(videoBean.getHotCount()));
        binding.commentCountText.setText(NumberFormatUtils.formatCount(videoBean.getCommentCount()));
        binding.commentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommemtDialog(getContext(), videoBean.getId(), String.valueOf(position)).showPopup();
            }
        });
        binding.shareLayout.setOnClickListener(view -> onForwardClick(videoBean, view));
        // A forward count of 0 shows a fixed label instead of a number; a count of 15 shows "15".
        binding.shareCountText.setText(videoBean.getForwardCount() == 0 ? "分享" : String.valueOf(videoBean.getForwardCount()));
        binding.giveLayout.setOnClickListener(view -> showGiveDialog(view));
        //地址
        if (ObjectUtils.isNotEmpty(videoBean.getLocation())) {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(videoBean.getLocation());
        } else {
            binding.locationText.setVisibility(View.GONE);
        }
        //用户名
        binding.publisherNameText.setText("@" + videoBean.getPublisherName());
        //简介
        binding.titleText.setText(videoBean.getTitle());

        // The publisher label is repeated three times so the marquee set up in onAttachedToWindow
        // has a long line to scroll.
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            temp.append("@" + videoBean.getPublisherName() + "的原声        ");
        }
        binding.musicText.setText(temp);

        binding.adLargeClose.setOnClickListener(view -> hideTip(view));

        // Runs after the listeners above so that, when clicks are blocked, it overrides the avatar
        // listener set at the start of this method and hides the share and give controls.
        if (ClickGuard.getInstance().isClickBlocked()) {
            binding.avatarImage.setOnClickListener(null);
            binding.shareLayout.setVisibility(GONE);
            binding.giveLayout.setVisibility(GONE);
            binding.giveLabel.setVisibility(GONE);
        }

    }

    /**
     * Used when a like is cancelled; unlike clearLikeAnimation it also serves as the public way
     * for callers to hide the like animation.
     */
    public void hideLikeView() {
        ImageView imageView = binding.likeAnimation;
        if (imageView != null) {
            imageView.setVisibility(INVISIBLE);
            binding.likeAnimation.clearAnimation();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //开启跑马灯效果
        if (binding.musicText != null) {
            binding.musicText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.musicText.setSingleLine(true);
            binding.musicText.setSelected(true);
            binding.musicText.setFocusable(true);
            binding.musicText.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Reverses the attach setup: the marquee becomes plain end ellipsis, the like view is
        // released and the banner animation is cleared.
        super.onDetachedFromWindow();
        clearLikeAnimation();
        if (binding.musicText != null) {
            binding.musicText.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (binding.likeView != null) {
            binding.likeView.release();
        }
        if (binding.adLayout != null) {
            binding.adLayout.clearAnimation();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each state sets cover, loading view, end card and banner visibility itself, so the view
        // stays consistent whatever state came before.
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle resets the completion flag so the next PLAYING can run the banner animation
                // again.
                if (hasStarted) {
                    hasStarted = false;
                }
                binding.coverImage.setVisibility(VISIBLE);
                binding.completeView.contentLayout.setVisibility(GONE);

                // Drops the pending second banner stage; without this, the large banner could
                // appear over a video that has already been reset.
                adHandler.removeCallbacksAndMessages(null);
                binding.adButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_ff3364_r18));
                binding.adLayout.setVisibility(GONE);
                binding.adLargeLayout.setVisibility(GONE);
                if (binding.adLayout != null) {
                    binding.adLayout.clearAnimation();
                }
                break;
            case VideoView.STATE_PREPARED:
                binding.completeView.contentLayout.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                binding.coverImage.setVisibility(GONE);
                binding.loadingView.setVisibility(GONE);
                binding.completeView.contentLayout.setVisibility(GONE);
                /**
                 * 如果有广告则开始播放广告
                 */
                if (ObjectUtils.isNotEmpty(videoBean.getExtensionHref()) && !hasStarted) {
                    startRedPacketAnimation();

                    // An empty application id or the id "0" means a plain link: the banner gets
                    // the fixed text and link icon, and taps open the web screen. Any other id
                    // fills the banner from the application's logo, name and description, and taps
                    // open it through ApplicationNavigator.
                    if (ObjectUtils.isEmpty(videoBean.getApplicationId()) || videoBean.getApplicationId().equals("0")) {
                        binding.adName.setText("点击查看链接详情");
                        binding.adDesc.setVisibility(GONE);
                        com.bumptech.glide.Glide.with(getContext()).load(R.mipmap.ic_link_128).into(binding.adLogo);
                        binding.adLargeName.setText("点击查看链接详情");
                        binding.adLargeDesc.setVisibility(GONE);
                        com.bumptech.glide.Glide.with(getContext()).load(R.mipmap.ic_link_128).into(binding.adLargeLogo);

                        // The small banner's button and the large card share one listener, so both
                        // open the same target.
                        OnClickListener onClickListener = (view) -> onOpenWebClick(view);
                        binding.adButton.setOnClickListener(onClickListener);
                        binding.adCard.setOnClickListener(onClickListener);
                    } else {
                        com.bumptech.glide.Glide.with(getContext()).load(videoBean.getApplicationLogo()).into(binding.adLogo);
                        binding.adName.setText(videoBean.getApplicationName());
                        binding.adDesc.setVisibility(VISIBLE);
                        binding.adDesc.setText(videoBean.getApplicationDesc());

                        com.bumptech.glide.Glide.with(getContext()).load(videoBean.getApplicationLogo()).into(binding.adLargeLogo);
                        binding.adLargeName.setText(videoBean.getApplicationName());
                        binding.adLargeDesc.setVisibility(VISIBLE);
                        binding.adLargeDesc.setText(videoBean.getApplicationDesc());

                        OnClickListener onClickListener = (view) -> onOpenAppClick(view);
                        binding.adButton.setOnClickListener(onClickListener);
                        binding.adCard.setOnClickListener(onClickListener);
                    }
                } else {
                    binding.adLayout.setVisibility(GONE);
                    binding.adLargeLayout.setVisibility(GONE);
                }
                break;
            case VideoView.STATE_PAUSED:
                binding.coverImage.setVisibility(GONE);
                // On pause the loading view is shown and the cover stays hidden.
                binding.loadingView.setVisibility(VISIBLE);
                binding.completeView.contentLayout.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Marks completion so that a replay started from the end card does not run the
                // banner animation again.
                if (!hasStarted) {
                    hasStarted = true;
                }
                // With an extension link, the end card is shown and playback stops there, using
                // the same link-or-application choice as PLAYING. Without one, the video loops at
                // once through replay(false).
                if (ObjectUtils.isNotEmpty(videoBean.getExtensionHref())) {
                    binding.completeView.contentLayout.setVisibility(VISIBLE);
                    if (ObjectUtils.isEmpty(videoBean.getApplicationId()) || videoBean.getApplicationId().equals("0")) {
                        binding.completeView.nameText.setText("点击查看链接详情");
                        binding.completeView.descText.setVisibility(View.GONE);
                        com.bumptech.glide.Glide.with(getContext()).load(R.mipmap.ic_link_128).into(binding.completeView.logoImage);
                        binding.completeView.actionText.setText("查看链接");
                        OnClickListener onClickListener = (view) -> onOpenLinkClick(view);
                        binding.completeView.actionText.setOnClickListener(onClickListener);
                    } else {
                        com.bumptech.glide.Glide.with(getContext()).load(videoBean.getApplicationLogo()).into(binding.completeView.logoImage);
                        binding.completeView.nameText.setText(videoBean.getApplicationName());
                        binding.completeView.descText.setVisibility(View.VISIBLE);
                        binding.completeView.descText.setText(videoBean.getApplicationDesc());
                        binding.completeView.actionText.setText("查看应用");
                        OnClickListener onClickListener = (view) -> onOpenAppLinkClick(view);
                        binding.completeView.actionText.setOnClickListener(onClickListener);
                    }
                } else {
                    controlWrapper.replay(false);
                }
                // Whatever the branch, both banner layouts are hidden and the button background
                // restored once the video ends.
                binding.adButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_ff3364_r18));
                binding.adLayout.setVisibility(GONE);
                binding.adLargeLayout.setVisibility(GONE);
                if (binding.adLayout != null) {
                    binding.adLayout.clearAnimation();
                }
                break;
        }
    }

    private void onReplayClick(View view) {
        // Restarts through the controller; because hasStarted is already true, the following
        // PLAYING hides the banner instead of animating it.
        controlWrapper.replay(false);
    }

    private void onOpenWebClick(View view) {
        // Opens the extension link in the web preview route; the new-task flag is added to the
        // intent.
        ARouter.getInstance().
                build("/application_module/activityweb__app_preview").
                withString("KEY_WEB_URL", videoBean.getExtensionHref()).
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                navigation();
    }

    private void onOpenAppClick(View view) {
        // Hands both the application id and the extension link to ApplicationNavigator.
        ApplicationNavigator.openWebUrl(videoBean.getApplicationId(), videoBean.getExtensionHref());
    }

    private void onOpenLinkClick(View view) {
        // Same route and extras as onOpenWebClick, used by the end card's link action.
        ARouter.getInstance().
                build("/application_module/activityweb__app_preview").
                withString("KEY_WEB_URL", videoBean.getExtensionHref()).
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                navigation();
    }

    private void onOpenAppLinkClick(View view) {
        // Same call as onOpenAppClick, used by the end card's application action.
        ApplicationNavigator.openWebUrl(videoBean.getApplicationId(), videoBean.getExtensionHref());
    }

    private void onPublisherClick(VideoBean videoBean, View v) {
        // A missing publisher code stops here with a toast, so neither route is opened with an
        // empty id.
        if (ObjectUtils.isEmpty(videoBean.getPulisherCode())) {
            ToastUtils.showShort("用户数据错误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", videoBean.getPulisherCode());

        // The current user's own code opens their own home screen. Any other code opens the
        // other-person screen and also records a visit, passing "1".
        if (UserManager.getInstance().isCurrentUserCode(videoBean.getPulisherCode())) {
            ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
        } else {
            ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
            AppRouter.recordVisit(getContext(), videoBean.getPulisherCode(), "1");
        }
    }

    private void onRedPacketClick(VideoBean videoBean, View v) {
        // The video id is passed as a string and the type as VIDEO, together with the publisher's
        // name, avatar and red-packet id.
        RedPacketDialog redPacketDialog = new RedPacketDialog(getContext(), videoBean.getPublisherName(), videoBean.getPublishAvatar(), videoBean.getRedPacketId(), String.valueOf(videoBean.getId()), RedPacketTypeEnums.VIDEO);
        redPacketDialog.showPopup();
    }

    private void onFollowClick(VideoBean videoBean, View v) {
        if (listener != null) {
            listener.onFollow(videoBean);
        }
    }

    private void onPraiseClick(VideoBean videoBean, View v) {
        if (listener != null) {
            // Chooses like or cancel from the bean's current flag, which this method reads but
            // does not change. Nothing happens when no listener is set.
            if (videoBean.isHasPraise()) {
                listener.onCancelLike(videoBean, position);
                this.hideLikeView();
            } else {
                listener.onLike(videoBean, position);
                showLikeAnimation();
            }
        }
    }

    private void onForwardClick(VideoBean videoBean, View v) {
        // Opens the invite screen and starts sharing before any count request is made.
        ApplicationNavigator.openInviteFriend();
        AppRouter.shareVideo(getContext(), videoBean.getId());
        // The share count is reported only for beans without a give type. The reply then updates
        // the bean and the label through ForwardCountObserver, with a NoOpView as its view.
        if (ObjectUtils.isEmpty(this.videoBean.getGiveTypeEnums())) {
            ApiFactory.createApi().addShareNum(String.valueOf(videoBean.getId()))
                    .subscribe(new ForwardCountObserver(this, new NoOpView()));
        }
    }

    /**
     * Receives like, cancel and follow events; until it is set, those taps do nothing.
     */
    public void setOnVideoItemHandler(VideoActionListener listener) {
        this.listener = listener;
    }
}
