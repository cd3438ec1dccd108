/*
 * Exposes the root LinearLayout of activity_select_search_app along with its text field, cancel
 * label, SmartRefreshLayout and RecyclerView. inflate produces the view tree and hands it to bind,
 * which needs all four ids to resolve before it builds an instance.
 */
package com.app.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.publishapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for activity_select_search_app. Every field is non-null once bind returns.
 */
public final class ActivitySelectSearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText so its text can be read directly. A view of another class under et_content
   * would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApps;

  private ActivitySelectSearchAppBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvCancel, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.refreshLayout = refreshLayout;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a LinearLayout that contains the four ids.
   * No views are created here; each id is looked up once.
   */
  @NonNull
  public static ActivitySelectSearchAppBinding bind(@NonNull View rootView) {
    int id;
    // A missing view, for example tv_cancel, breaks out with id set to R.id.tv_cancel. The
    // refresh_layout and rv_apps lookups are skipped and control goes to the error lines below.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = rootView.findViewById(id);
      if (rvApps == null) {
        break missingId;
      }

      return new ActivitySelectSearchAppBinding((LinearLayout) rootView, etContent, tvCancel, refreshLayout, rvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
