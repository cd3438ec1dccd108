/*
 * Binds the private chat layout's back icon and title text to fields, inflating
 * activity_private_chat first when asked. Both inflate overloads hand the new root to bind, which
 * throws naming the first absent id.
 */
package com.fenvetro.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;

/**
 * Typed view references for activity_private_chat. Every field is non-null once bind returns.
 */
public final class ActivityPrivateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from iv_back; the field name differs from the id.
   */
  @NonNull
  public final ImageView backView;

  /**
   * Resolved from tv_title.
   */
  @NonNull
  public final TextView titleView;

  private ActivityPrivateChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    // Adding after inflation keeps the returned root the layout's own view. A true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block reports exactly which view was
    // missing.
    missingId: {
      id = R.id.iv_back;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a view of another type throws
      // ClassCastException.
      return new ActivityPrivateChatBinding((LinearLayout) rootView, backView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
