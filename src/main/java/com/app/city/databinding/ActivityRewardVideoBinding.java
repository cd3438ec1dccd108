/*
 * Wraps the root LinearLayout of activity_reward_video, the only view it exposes, so a screen can
 * obtain its content view through the same inflate and bind calls as the other bindings.
 */
package com.app.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for activity_reward_video. Every field is non-null once bind returns.
 */
public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRewardVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are looked up, so there is no missing-id path. The only failure is the cast,
   * which throws ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    return new ActivityRewardVideoBinding((LinearLayout) rootView);
  }
}
