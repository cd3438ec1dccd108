/*
 * Holds typed references to the views of the video feed item built from
 * R.layout.layout_video_view: cover, like, loading, avatar, follow, red packet, comment, share and
 * give controls, publisher and caption texts, two ad panels, and the nested end-of-video panel.
 * bind looks up thirty-one ids in a fixed order and returns only when every one is found. The
 * included complete_view is found as a plain View and then passed to
 * LayoutVideoCompleteBinding.bind, which checks its own six children. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.fenvetro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.fenvetro.video.R;
import com.fenvetro.video.weiget.FollowView;
import com.fenvetro.video.weiget.like.LikeView;

/**
 * Typed view references for layout_video_view. Every field is non-null once bind returns.
 */
public final class LayoutVideoViewBinding implements ViewBinding {
  /**
   * Root of the item; the layout's top element must be a RelativeLayout because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * A custom LikeView from the module's widget package, bound to like_view; likeImage and
   * likeAnimation are separate views with their own ids.
   */
  @NonNull
  public final LikeView likeView;

  @NonNull
  public final LottieAnimationView likeAnimation;

  /**
   * Bound to R.id.load_view.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A custom FollowView, though its id is iv_follow.
   */
  @NonNull
  public final FollowView followView;

  @NonNull
  public final ImageView redPacketView;

  @NonNull
  public final ImageView likeImage;

  /**
   * Bound to R.id.tv_like_count, not to an id matching the field name.
   */
  @NonNull
  public final TextView hotCountText;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final LinearLayout giveLayout;

  /**
   * Bound to R.id.tv_give_num.
   */
  @NonNull
  public final TextView giveLabel;

  /**
   * Bound to R.id.tv_user_name.
   */
  @NonNull
  public final TextView publisherNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView musicText;

  /**
   * Bound to R.id.ll_ad; adCard and the logo, name, desc and button fields come from ll_ad_card
   * and the iv_ad_ and tv_ad_ ids.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout adCard;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adName;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final TextView adButton;

  /**
   * Bound to R.id.ll_ad_large; this panel has its own close, logo, name and desc views, all with
   * ad_large in their ids.
   */
  @NonNull
  public final LinearLayout adLargeLayout;

  @NonNull
  public final ImageView adLargeClose;

  @NonNull
  public final ImageView adLargeLogo;

  @NonNull
  public final TextView adLargeName;

  @NonNull
  public final TextView adLargeDesc;

  /**
   * A nested binding rather than a View; the included panel's root and its six views are reached
   * through completeView.getRoot() and its fields.
   */
  @NonNull
  public final LayoutVideoCompleteBinding completeView;

  /**
   * Private, so every instance comes through bind with all thirty-one references non-null.
   */
  private LayoutVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage, @NonNull LikeView likeView, @NonNull LottieAnimationView likeAnimation, @NonNull ProgressBar loadingView, @NonNull ImageView avatarImage, @NonNull FollowView followView, @NonNull ImageView redPacketView, @NonNull ImageView likeImage, @NonNull TextView hotCountText, @NonNull LinearLayout commentLayout, @NonNull TextView commentCountText, @NonNull LinearLayout shareLayout, @NonNull TextView shareCountText, @NonNull LinearLayout giveLayout, @NonNull TextView giveLabel, @NonNull TextView publisherNameText, @NonNull TextView titleText, @NonNull TextView locationText, @NonNull TextView musicText, @NonNull LinearLayout adLayout, @NonNull LinearLayout adCard, @NonNull ImageView adLogo, @NonNull TextView adName, @NonNull TextView adDesc, @NonNull TextView adButton, @NonNull LinearLayout adLargeLayout, @NonNull ImageView adLargeClose, @NonNull ImageView adLargeLogo, @NonNull TextView adLargeName, @NonNull TextView adLargeDesc, @NonNull LayoutVideoCompleteBinding completeView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.likeView = likeView;
    this.likeAnimation = likeAnimation;
    this.loadingView = loadingView;
    this.avatarImage = avatarImage;
    this.followView = followView;
    this.redPacketView = redPacketView;
    this.likeImage = likeImage;
    this.hotCountText = hotCountText;
    this.commentLayout = commentLayout;
    this.commentCountText = commentCountText;
    this.shareLayout = shareLayout;
    this.shareCountText = shareCountText;
    this.giveLayout = giveLayout;
    this.giveLabel = giveLabel;
    this.publisherNameText = publisherNameText;
    this.titleText = titleText;
    this.locationText = locationText;
    this.musicText = musicText;
    this.adLayout = adLayout;
    this.adCard = adCard;
    this.adLogo = adLogo;
    this.adName = adName;
    this.adDesc = adDesc;
    this.adButton = adButton;
    this.adLargeLayout = adLargeLayout;
    this.adLargeClose = adLargeClose;
    this.adLargeLogo = adLargeLogo;
    this.adLargeName = adLargeName;
    this.adLargeDesc = adLargeDesc;
    this.completeView = completeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself only when attachToParent is true, so bind
    // always runs on the returned root.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the missing one, which the message
    // below names.
    int id;
    // Lookups run in declaration order and stop at the first miss, so when two views are absent
    // only the earlier one is reported, for example iv_cover before tv_title.
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.like_view;
      LikeView likeView = rootView.findViewById(id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.like_animation;
      LottieAnimationView likeAnimation = rootView.findViewById(id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.load_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      FollowView followView = rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView redPacketView = rootView.findViewById(id);
      if (redPacketView == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeImage = rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView hotCountText = rootView.findViewById(id);
      if (hotCountText == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.ll_give;
      LinearLayout giveLayout = rootView.findViewById(id);
      if (giveLayout == null) {
        break missingId;
      }

      id = R.id.tv_give_num;
      TextView giveLabel = rootView.findViewById(id);
      if (giveLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView publisherNameText = rootView.findViewById(id);
      if (publisherNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView musicText = rootView.findViewById(id);
      if (musicText == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ll_ad_card;
      LinearLayout adCard = rootView.findViewById(id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.tv_ad_name;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_button;
      TextView adButton = rootView.findViewById(id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ll_ad_large;
      LinearLayout adLargeLayout = rootView.findViewById(id);
      if (adLargeLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad_large_close;
      ImageView adLargeClose = rootView.findViewById(id);
      if (adLargeClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_large_logo;
      ImageView adLargeLogo = rootView.findViewById(id);
      if (adLargeLogo == null) {
        break missingId;
      }

      id = R.id.tv_ad_large_name;
      TextView adLargeName = rootView.findViewById(id);
      if (adLargeName == null) {
        break missingId;
      }

      id = R.id.tv_ad_large_desc;
      TextView adLargeDesc = rootView.findViewById(id);
      if (adLargeDesc == null) {
        break missingId;
      }

      id = R.id.complete_view;
      // Fetched as a plain View because the included layout's root type is checked inside
      // LayoutVideoCompleteBinding.bind, not here.
      View completeViewView = rootView.findViewById(id);
      if (completeViewView == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException naming a missing child such as
      // tv_replay before this method reaches its return, and it requires the included root to be a
      // LinearLayout.
      LayoutVideoCompleteBinding completeView = LayoutVideoCompleteBinding.bind(completeViewView);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutVideoViewBinding((RelativeLayout) rootView, coverImage, likeView, likeAnimation, loadingView, avatarImage, followView, redPacketView, likeImage, hotCountText, commentLayout, commentCountText, shareLayout, shareCountText, giveLayout, giveLabel, publisherNameText, titleText, locationText, musicText, adLayout, adCard, adLogo, adName, adDesc, adButton, adLargeLayout, adLargeClose, adLargeLogo, adLargeName, adLargeDesc, completeView);
    }
    // Reached only through a break above; a failure inside the nested bind throws from there
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
