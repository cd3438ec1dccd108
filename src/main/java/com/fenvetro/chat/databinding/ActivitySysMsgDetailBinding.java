/*
 * Resolves the detail screen's back icon and three text views (title, content and time) from
 * activity_sys_msg_detail into final fields. Both inflate overloads produce a root and pass it to
 * bind. bind checks iv_back, tv_title, tv_content and tv_time in that order and throws naming the
 * first id not found. The private constructor means instances exist only after all four lookups
 * succeed.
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
 * Typed view references for activity_sys_msg_detail. Every field is non-null once bind returns.
 */
public final class ActivitySysMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView titleView;

  /**
   * Resolved from tv_content.
   */
  @NonNull
  public final TextView contentView;

  /**
   * Resolved from tv_time. The binding only holds the view; filling its text is up to the caller.
   */
  @NonNull
  public final TextView timeView;

  private ActivitySysMsgDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView titleView, @NonNull TextView contentView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.backView = backView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when asked. attachToParent true with a null
    // parent causes NullPointerException.
    View root = inflater.inflate(R.layout.activity_sys_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMsgDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks here with id left on that view. For example, a layout lacking
    // tv_time passes the first three checks and the error reports tv_time.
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

      id = R.id.tv_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivitySysMsgDetailBinding((LinearLayout) rootView, backView, titleView, contentView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
