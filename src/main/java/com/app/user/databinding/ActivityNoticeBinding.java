/*
 * Gives typed access to the notification settings screen: seven Switch toggles and a back button
 * under a LinearLayout root. Inflation always goes through bind, which checks the eight ids in a
 * fixed order and builds the binding only when every one resolves. A layout that lacks any of them
 * makes bind throw, naming the first id it could not find.
 */
package com.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_notice. Every field is non-null once bind returns.
 */
public final class ActivityNoticeBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it so the caller can show or attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven switch fields hold android.widget.Switch views; reading or setting their checked
   * state is left to the caller.
   */
  @NonNull
  public final Switch switchNewMessage;

  @NonNull
  public final Switch switchShowDetail;

  @NonNull
  public final Switch switchSound;

  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final Switch switchBanner;

  @NonNull
  public final Switch switchGroupMessage;

  @NonNull
  public final Switch switchFriendRequest;

  @NonNull
  public final TextView btnBack;

  /**
   * Reached only from bind after all eight lookups succeed, which is what makes every field
   * non-null.
   */
  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull Switch switchNewMessage, @NonNull Switch switchShowDetail, @NonNull Switch switchSound, @NonNull Switch switchVibrate, @NonNull Switch switchBanner, @NonNull Switch switchGroupMessage, @NonNull Switch switchFriendRequest, @NonNull TextView btnBack) {
    this.rootView = rootView;
    this.switchNewMessage = switchNewMessage;
    this.switchShowDetail = switchShowDetail;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
    this.switchBanner = switchBanner;
    this.switchGroupMessage = switchGroupMessage;
    this.switchFriendRequest = switchFriendRequest;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, whatever attachToParent says; the parent only lends its
    // layout params type.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    // The manual attach needs a non-null parent; passing null with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that has drifted from this class fails at once,
    // not on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Every null lookup breaks out to the throw. The return at the end of the block runs only when
    // all eight views were found.
    missingId: {
      id = R.id.switch_new_message;
      Switch switchNewMessage = rootView.findViewById(id);
      if (switchNewMessage == null) {
        break missingId;
      }

      id = R.id.switch_show_detail;
      Switch switchShowDetail = rootView.findViewById(id);
      if (switchShowDetail == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      Switch switchSound = rootView.findViewById(id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      Switch switchVibrate = rootView.findViewById(id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.switch_banner;
      Switch switchBanner = rootView.findViewById(id);
      if (switchBanner == null) {
        break missingId;
      }

      id = R.id.switch_group_message;
      Switch switchGroupMessage = rootView.findViewById(id);
      if (switchGroupMessage == null) {
        break missingId;
      }

      id = R.id.switch_friend_request;
      Switch switchFriendRequest = rootView.findViewById(id);
      if (switchFriendRequest == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws before the binding is built.
      return new ActivityNoticeBinding((LinearLayout) rootView, switchNewMessage, switchShowDetail, switchSound, switchVibrate, switchBanner, switchGroupMessage, switchFriendRequest, btnBack);
    }
    // The resource name comes from the same id variable the failed lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching errors from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
