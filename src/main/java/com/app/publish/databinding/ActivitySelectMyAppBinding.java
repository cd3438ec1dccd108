/*
 * Binds the root LinearLayout of activity_select_my_app to eleven child views. They are a back
 * image, a search container, and three parallel sections (my apps, recent apps and favorite apps),
 * each with a container, a RecyclerView and a more TextView. inflate builds the hierarchy and
 * passes it to bind. bind looks the views up one by one and constructs the instance only after
 * every lookup succeeds; otherwise it throws, naming the first absent id.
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

/**
 * Typed view references for activity_select_my_app. Every field is non-null once bind returns.
 */
public final class ActivitySelectMyAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llMyApps;

  @NonNull
  public final RecyclerView rvMyApps;

  @NonNull
  public final TextView tvMoreMyApps;

  @NonNull
  public final LinearLayout llRecentApps;

  @NonNull
  public final RecyclerView rvRecentApps;

  @NonNull
  public final TextView tvMoreRecentApps;

  @NonNull
  public final LinearLayout llFavoriteApps;

  @NonNull
  public final RecyclerView rvFavoriteApps;

  @NonNull
  public final TextView tvMoreFavoriteApps;

  /**
   * Parameters follow the lookup order in bind. Several share a type (four LinearLayouts, three
   * RecyclerViews, three TextViews), so swapping two in the call would still type-check and store
   * the wrong views.
   */
  private ActivitySelectMyAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llSearch, @NonNull LinearLayout llMyApps, @NonNull RecyclerView rvMyApps, @NonNull TextView tvMoreMyApps, @NonNull LinearLayout llRecentApps, @NonNull RecyclerView rvRecentApps, @NonNull TextView tvMoreRecentApps, @NonNull LinearLayout llFavoriteApps, @NonNull RecyclerView rvFavoriteApps, @NonNull TextView tvMoreFavoriteApps) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.llMyApps = llMyApps;
    this.rvMyApps = rvMyApps;
    this.tvMoreMyApps = tvMoreMyApps;
    this.llRecentApps = llRecentApps;
    this.rvRecentApps = rvRecentApps;
    this.tvMoreRecentApps = tvMoreRecentApps;
    this.llFavoriteApps = llFavoriteApps;
    this.rvFavoriteApps = rvFavoriteApps;
    this.tvMoreFavoriteApps = tvMoreFavoriteApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and parent null, parent.addView throws NullPointerException. The
   * single-argument overload passes a null parent and never attaches.
   */
  @NonNull
  public static ActivitySelectMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_my_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMyAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the same error path, and id is overwritten
    // before each findViewById. For example, a layout lacking rv_recent_apps stops with id equal
    // to R.id.rv_recent_apps after six successful lookups, and the remaining four are not
    // attempted.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_my_apps;
      LinearLayout llMyApps = rootView.findViewById(id);
      if (llMyApps == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so a list nested inside its
      // section container is still found here.
      id = R.id.rv_my_apps;
      RecyclerView rvMyApps = rootView.findViewById(id);
      if (rvMyApps == null) {
        break missingId;
      }

      id = R.id.tv_more_my_apps;
      TextView tvMoreMyApps = rootView.findViewById(id);
      if (tvMoreMyApps == null) {
        break missingId;
      }

      id = R.id.ll_recent_apps;
      LinearLayout llRecentApps = rootView.findViewById(id);
      if (llRecentApps == null) {
        break missingId;
      }

      id = R.id.rv_recent_apps;
      RecyclerView rvRecentApps = rootView.findViewById(id);
      if (rvRecentApps == null) {
        break missingId;
      }

      id = R.id.tv_more_recent_apps;
      TextView tvMoreRecentApps = rootView.findViewById(id);
      if (tvMoreRecentApps == null) {
        break missingId;
      }

      id = R.id.ll_favorite_apps;
      LinearLayout llFavoriteApps = rootView.findViewById(id);
      if (llFavoriteApps == null) {
        break missingId;
      }

      id = R.id.rv_favorite_apps;
      RecyclerView rvFavoriteApps = rootView.findViewById(id);
      if (rvFavoriteApps == null) {
        break missingId;
      }

      id = R.id.tv_more_favorite_apps;
      TextView tvMoreFavoriteApps = rootView.findViewById(id);
      if (tvMoreFavoriteApps == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check, so a root of another class throws
      // ClassCastException only after all eleven lookups pass.
      return new ActivitySelectMyAppBinding((LinearLayout) rootView, ivBack, llSearch, llMyApps, rvMyApps, tvMoreMyApps, llRecentApps, rvRecentApps, tvMoreRecentApps, llFavoriteApps, rvFavoriteApps, tvMoreFavoriteApps);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
