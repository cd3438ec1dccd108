/*
 * Binds a layout with a ConstraintLayout root that holds seven required child views: a
 * LinearLayout, four image views and two text views. inflate builds the tree and passes its root
 * to bind. bind resolves the IDs in a fixed order, casting each result to its field type, and
 * constructs the binding only when all seven are present. A missing ID ends the lookups and
 * produces a NullPointerException carrying that ID's resource name.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.video.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Fields are public and final, so callers read the views directly; ivLogo is typed as
 * QMUIRadiusImageView, so its own methods are available without a cast.
 */
public final class LayoutReleaseVideoAppRedBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddApp;

  @NonNull
  public final ImageView btnAddRedBag;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRadiusImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this; it stores the references without checking them.
   */
  private LayoutReleaseVideoAppRedBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddApp, @NonNull ImageView btnAddRedBag,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivClose, @NonNull QMUIRadiusImageView ivLogo,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAddApp = btnAddApp;
    this.btnAddRedBag = btnAddRedBag;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReleaseVideoAppRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReleaseVideoAppRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is this layout's root even when a parent is supplied;
    // the parent then only supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_release_video_app_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReleaseVideoAppRedBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Although its name starts with btn, this ID must belong to a LinearLayout; a view of any
      // other class under it fails the cast with ClassCastException.
      id = R.id.btn_add_app;
      LinearLayout btnAddApp = (LinearLayout) rootView.findViewById(id);
      if (btnAddApp == null) {
        break missingId;
      }

      id = R.id.btn_add_red_bag;
      ImageView btnAddRedBag = (ImageView) rootView.findViewById(id);
      if (btnAddRedBag == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = (ImageView) rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // ivLogo must be a QMUIRadiusImageView, unlike ivAppLogo above, which is a plain ImageView;
      // a plain ImageView under this ID throws ClassCastException here.
      id = R.id.iv_logo;
      QMUIRadiusImageView ivLogo = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout here,
      // matching getRoot's return type.
      return new LayoutReleaseVideoAppRedBagBinding((ConstraintLayout) rootView, btnAddApp,
          btnAddRedBag, ivAppLogo, ivClose, ivLogo, tvName, tvStatus);
    }
    // id still holds the failing lookup's value, for example R.id.tv_status if only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
