/*
 * Gives typed access to the night mode screen's five views: two check icons and three text
 * buttons. Its shape matches the other layout bindings. The inflate methods feed the new view into
 * bind, which finds each id under the root and refuses to build the binding if any is absent.
 */
package com.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_night_mode. Every field is non-null once bind returns.
 */
public final class ActivityNightModeBinding implements ViewBinding {
  /**
   * The root that bind was given, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDayModeChecked;

  @NonNull
  public final ImageView ivNightModeChecked;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNightModeOn;

  @NonNull
  public final TextView btnNightModeOff;

  /**
   * Only bind calls this, and only after all five lookups are non-null.
   */
  private ActivityNightModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDayModeChecked, @NonNull ImageView ivNightModeChecked, @NonNull TextView btnBack, @NonNull TextView btnNightModeOn, @NonNull TextView btnNightModeOff) {
    this.rootView = rootView;
    this.ivDayModeChecked = ivDayModeChecked;
    this.ivNightModeChecked = ivNightModeChecked;
    this.btnBack = btnBack;
    this.btnNightModeOn = btnNightModeOn;
    this.btnNightModeOff = btnNightModeOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the parent only shapes the layout params of the root.
    View root = inflater.inflate(R.layout.activity_night_mode, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes share bind's lookup and its failure on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityNightModeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // A break from any failed lookup jumps past the return to the throw. For example, if btn_back
    // is absent, id still holds its value when the throw runs.
    missingId: {
      id = R.id.iv_day_mode_checked;
      ImageView ivDayModeChecked = rootView.findViewById(id);
      if (ivDayModeChecked == null) {
        break missingId;
      }

      id = R.id.iv_night_mode_checked;
      ImageView ivNightModeChecked = rootView.findViewById(id);
      if (ivNightModeChecked == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_night_mode_on;
      TextView btnNightModeOn = rootView.findViewById(id);
      if (btnNightModeOn == null) {
        break missingId;
      }

      id = R.id.btn_night_mode_off;
      TextView btnNightModeOff = rootView.findViewById(id);
      if (btnNightModeOff == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top view is
      // of another type.
      return new ActivityNightModeBinding((LinearLayout) rootView, ivDayModeChecked, ivNightModeChecked, btnBack, btnNightModeOn, btnNightModeOff);
    }
    // Looks up the readable resource name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
