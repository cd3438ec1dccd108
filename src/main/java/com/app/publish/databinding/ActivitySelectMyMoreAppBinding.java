/*
 * Keeps the root LinearLayout of activity_select_my_more_app together with its back image, title,
 * search container, SmartRefreshLayout and RecyclerView. Both inflate overloads lead into bind.
 * bind resolves the five ids in order and constructs the instance, or throws NullPointerException
 * naming the first id it could not find.
 */
package com.app.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.publishapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for activity_select_my_more_app. Every field is non-null once bind returns.
 */
public final class ActivitySelectMyMoreAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Held as an independent field next to rvApps. bind finds each of them by id at any depth below
   * the root, so how they are nested in the layout does not matter here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApps;

  private ActivitySelectMyMoreAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMyMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The hierarchy is never attached during inflation itself; attachToParent only decides whether
   * parent.addView runs afterwards, so a true flag with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySelectMyMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_my_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMyMoreAppBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_back and tv_title are present but ll_search is absent, the break leaves
    // id at R.id.ll_search. refresh_layout and rv_apps are then not searched, and the thrown
    // message ends in id/ll_search.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      return new ActivitySelectMyMoreAppBinding((LinearLayout) rootView, ivBack, tvTitle, llSearch, refreshLayout, rvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
