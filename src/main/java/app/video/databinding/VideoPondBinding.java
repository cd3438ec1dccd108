/*
 * Binds fragment_video_pond into final fields: a FrameLayout root holding a SwipeRefreshLayout, a
 * ViewPager2, a LinearLayout, an ImageView and a CircularProgressBar. inflate builds the tree
 * without attaching, attaches on request, then calls bind. bind looks up the five ids in field
 * order and either constructs the binding or throws naming the first missing id. Because the root
 * is typed FrameLayout, bind also requires the given view to be one.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fenvetro.video.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Typed view references for fragment_video_pond. Every field is non-null once bind returns.
 */
public final class VideoPondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout layoutChatelain;

  @NonNull
  public final ImageView ivChatelainAvatar;

  @NonNull
  public final CircularProgressBar workProgressView;

  private VideoPondBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout layoutChatelain, @NonNull ImageView ivChatelainAvatar, @NonNull CircularProgressBar workProgressView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.layoutChatelain = layoutChatelain;
    this.ivChatelainAvatar = ivChatelainAvatar;
    this.workProgressView = workProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout rather than parent because attachToRoot is false. parent
    // only affects layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_pond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPondBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the constructor, and id keeps the failing lookup. For
    // example, if refresh_layout and view_pager are found but layout_chatelain is absent, the
    // message ends in :id/layout_chatelain.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_chatelain;
      LinearLayout layoutChatelain = rootView.findViewById(id);
      if (layoutChatelain == null) {
        break missingId;
      }

      id = R.id.iv_chatelain_avatar;
      ImageView ivChatelainAvatar = rootView.findViewById(id);
      if (ivChatelainAvatar == null) {
        break missingId;
      }

      id = R.id.work_progress_view;
      CircularProgressBar workProgressView = rootView.findViewById(id);
      if (workProgressView == null) {
        break missingId;
      }

      return new VideoPondBinding((FrameLayout) rootView, refreshLayout, viewPager, layoutChatelain, ivChatelainAvatar, workProgressView);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
