/*
 * Gives typed access to the views of the activity_app_data_upload layout. Either inflate overload
 * creates the layout and hands its root to bind, which looks up the back image, two text views and
 * the frame container by id and stops at the first one absent. getRoot returns the layout's
 * LinearLayout root.
 */
package com.fenvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;

/**
 * Typed view references for activity_app_data_upload. Every field is non-null once bind returns.
 */
public final class ActivityAppDataUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLicence;

  @NonNull
  public final FrameLayout container;

  private ActivityAppDataUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvIdentity, @NonNull TextView tvLicence, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvIdentity = tvIdentity;
    this.tvLicence = tvLicence;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but returns the inflated root itself, so bind
    // gets the LinearLayout rather than the parent; attaching happens next by hand. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_app_data_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDataUploadBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still holding that view's id, so the
    // error names the first missing view.
    missingId: {
      id = R.id.app_data_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.app_data_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.app_data_licence;
      TextView tvLicence = rootView.findViewById(id);
      if (tvLicence == null) {
        break missingId;
      }

      id = R.id.app_data_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAppDataUploadBinding((LinearLayout) rootView, ivBack, tvIdentity, tvLicence, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
