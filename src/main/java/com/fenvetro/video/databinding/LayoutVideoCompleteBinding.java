/*
 * Holds typed references to the six views of the end-of-video panel, built from
 * R.layout.layout_video_complete. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up each id in turn and returns a binding only when all six exist; otherwise
 * it throws naming the first missing id. LayoutVideoViewBinding also calls bind directly on its
 * included complete_view.
 */
package com.fenvetro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for layout_video_complete. Every field is non-null once bind returns.
 */
public final class LayoutVideoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the ids: replayView is tv_replay, contentLayout is
   * ll_complete_content, and the rest use the tv_complete_ and iv_complete_ ids.
   */
  @NonNull
  public final TextView replayView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView actionText;

  private LayoutVideoCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView replayView, @NonNull LinearLayout contentLayout, @NonNull ImageView logoImage, @NonNull TextView nameText, @NonNull TextView descText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.replayView = replayView;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.descText = descText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params, and
    // addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.layout_video_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCompleteBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the id that was missing.
    int id;
    missingId: {
      id = R.id.tv_replay;
      TextView replayView = rootView.findViewById(id);
      if (replayView == null) {
        break missingId;
      }

      id = R.id.ll_complete_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_complete_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_complete_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_complete_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_complete_action;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutVideoCompleteBinding((LinearLayout) rootView, replayView, contentLayout, logoImage, nameText, descText, actionText);
    }
    // The message carries the full resource name; for example, a missing tv_complete_desc is
    // reported after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
