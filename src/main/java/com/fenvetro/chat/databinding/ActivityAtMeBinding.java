/*
 * Gives typed access to the at-me screen's back button, pull-to-refresh container and list, built
 * from activity_at_me. Both inflate overloads funnel into bind. bind looks up the three ids in a
 * fixed order, stops at the first absent one and throws with its resource name.
 */
package com.fenvetro.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvetro.chat.R;

/**
 * Typed view references for activity_at_me. Every field is non-null once bind returns.
 */
public final class ActivityAtMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAtMe;

  private ActivityAtMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAtMe) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvAtMe = rvAtMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent only supplies layout params.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_at_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtMeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, refresh_layout, rv_at_me. id keeps the last one tried, so a break
    // leaves it on the missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_at_me;
      RecyclerView rvAtMe = rootView.findViewById(id);
      if (rvAtMe == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityAtMeBinding((LinearLayout) rootView, ivBack, refreshLayout, rvAtMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
