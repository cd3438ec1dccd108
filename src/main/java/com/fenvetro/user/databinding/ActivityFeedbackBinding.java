/*
 * Binds seven views of the activity_feedback layout, including a RecyclerView and two EditTexts,
 * to public final fields of one immutable object. Callers get an instance from either inflate
 * overload, which inflates the layout and delegates to bind, or by calling bind directly on an
 * already inflated tree. bind searches the tree in a fixed order and stops at the first id it
 * cannot find.
 */
package com.fenvetro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_feedback. Every field is non-null once bind returns.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so the
   * caller must supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final EditText etImageUrl;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull TextView btnSubmit, @NonNull TextView tvTitle, @NonNull RecyclerView rvImages, @NonNull EditText etImageUrl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.rvImages = rvImages;
    this.etImageUrl = etImageUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root is added to parent
    // exactly once, by addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each id only needs to exist
      // somewhere in the tree, and the first match is used if ids repeat.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.et_image_url;
      EditText etImageUrl = rootView.findViewById(id);
      if (etImageUrl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with any other root type throws
      // ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, ivBack, etContent, tvCount, btnSubmit, tvTitle, rvImages, etImageUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
