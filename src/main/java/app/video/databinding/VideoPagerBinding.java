/*
 * Resolves fragment_video_pager's FrameLayout root, its ViewPager2 and its LottieAnimationView
 * into a binding object. Both inflate overloads end in bind, which checks the two ids in order and
 * throws a NullPointerException naming the first one absent.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.fenvetro.video.R;

/**
 * Typed view references for fragment_video_pager. Every field is non-null once bind returns.
 */
public final class VideoPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LottieAnimationView animationView;

  private VideoPagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root comes back for bind. With attachToParent true
    // the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPagerBinding bind(@NonNull View rootView) {
    int id;
    // view_pager is checked before animation_view, so when both are missing the message names
    // view_pager; the constructor runs only after both resolve.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      return new VideoPagerBinding((FrameLayout) rootView, viewPager, animationView);
    }
    // id holds the lookup that failed, turned into a name such as <package>:id/animation_view for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
