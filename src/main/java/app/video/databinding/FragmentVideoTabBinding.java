/*
 * Turns the fragment_video_tab layout into a typed holder of five views under a LinearLayout root:
 * a MagicIndicator, two ImageViews, a LottieAnimationView and a ViewPager. inflate builds the view
 * tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. Either way, the
 * result exists only if every id resolves.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.fenvetro.video.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed view references for fragment_video_tab. Every field is non-null once bind returns.
 */
public final class FragmentVideoTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LottieAnimationView pausableView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVideoTabBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull ImageView ivLive, @NonNull ImageView ivSearch, @NonNull LottieAnimationView pausableView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.ivLive = ivLive;
    this.ivSearch = ivSearch;
    this.pausableView = pausableView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root, not parent, while parent still supplies
    // layout params. Attaching happens next only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_video_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The break skips the constructor, so a
    // half-filled binding is never created, and id then names the missing view for the message
    // below.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pausable_view;
      LottieAnimationView pausableView = rootView.findViewById(id);
      if (pausableView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVideoTabBinding((LinearLayout) rootView, magicIndicator, ivLive, ivSearch, pausableView, viewPager);
    }
    // getResourceName gives the full resource name, such as <package>:id/iv_search when that view
    // is absent. It throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
