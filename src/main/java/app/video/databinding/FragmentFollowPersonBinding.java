/*
 * Inflates or wraps the fragment_follow_person layout and resolves its five required child views
 * into final fields under a LinearLayout root. Both inflate overloads funnel into bind. bind looks
 * up each id in turn and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find. Callers keep the returned instance and reach views through its
 * public fields or getRoot.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for fragment_follow_person. Every field is non-null once bind returns.
 */
public final class FragmentFollowPersonBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as LinearLayout. bind casts the
   * given view to that type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentFollowPersonBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView friendRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.appBarLayout = appBarLayout;
    this.friendRecyclerView = friendRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but the call
    // returns the layout's own root instead of parent. That root is what bind must receive, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_follow_person, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload passes false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this labeled block leaves id holding
    // the first view not found. For example, if app_bar_layout is absent the checks stop there and
    // the message ends in :id/app_bar_layout.
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.friend_recycler_view;
      RecyclerView friendRecyclerView = rootView.findViewById(id);
      if (friendRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      return new FragmentFollowPersonBinding((LinearLayout) rootView, swipeRefreshLayout, appBarLayout, friendRecyclerView, smartRefreshLayout, videoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
