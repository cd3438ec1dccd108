/*
 * Inflates or wraps the apply-friends layout and resolves its back button and list by id, so
 * screens use fields instead of repeated lookups. Both inflate overloads end in bind, which checks
 * each required id in turn and throws naming the first one absent.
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
import com.fenvetro.chat.R;

/**
 * Typed view references for activity_apply_friends. Every field is non-null once bind returns.
 */
public final class ActivityApplyFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFriends;

  private ActivityApplyFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvFriends) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvFriends = rvFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the returned root is the
    // layout's own view, not the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_apply_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view not found, so
    // the code after the block names it. Success returns from inside.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = rootView.findViewById(id);
      if (rvFriends == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other view throws
      // ClassCastException.
      return new ActivityApplyFriendsBinding((LinearLayout) rootView, ivBack, rvFriends);
    }
    // Turns the failing numeric id into its full resource name, ending in id/rv_friends for
    // example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
