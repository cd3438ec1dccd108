/*
 * Holds the root LinearLayout of activity_release_red_packet_preview and ten views found inside it
 * by id, so callers reach them as typed fields instead of calling findViewById again and again.
 * Both inflate overloads end in bind. bind runs the lookups in a fixed order and casts the root,
 * then either returns a fully filled instance or throws. bind can also be called on its own with a
 * view that was inflated elsewhere.
 */
package com.app.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;
import com.fenvetro.provider.weiget.BannerView;

/**
 * Typed view references for activity_release_red_packet_preview. Every field is non-null once bind returns.
 */
public final class ActivityReleaseRedPacketPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * findViewById takes its type from the variable it is assigned to, so if the layout declares
   * banner as another class, the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final ImageView linkLogo;

  @NonNull
  public final TextView linkTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityReleaseRedPacketPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull BannerView banner, @NonNull ImageView videoCover, @NonNull ImageView videoPlay, @NonNull TextView description, @NonNull LinearLayout linkLayout, @NonNull ImageView linkLogo, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.back = back;
    this.avatar = avatar;
    this.nickname = nickname;
    this.banner = banner;
    this.videoCover = videoCover;
    this.videoPlay = videoPlay;
    this.description = description;
    this.linkLayout = linkLayout;
    this.linkLogo = linkLogo;
    this.linkTitle = linkTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout; it returns the same
   * object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseRedPacketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. When attachToParent is true, the root is added by addView afterwards, which needs
   * a non-null parent or a NullPointerException follows.
   */
  @NonNull
  public static ActivityReleaseRedPacketPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_red_packet_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseRedPacketPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so when a view is absent the break leaves
    // that id in place to name it. For example, if back and avatar are found but nickname is not,
    // the message ends in id/nickname and the later seven views are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_logo;
      ImageView linkLogo = rootView.findViewById(id);
      if (linkLogo == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = rootView.findViewById(id);
      if (linkTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivityReleaseRedPacketPreviewBinding((LinearLayout) rootView, back, avatar, nickname, banner, videoCover, videoPlay, description, linkLayout, linkLogo, linkTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
