/*
 * Binds fragment_release_video_default: a LinearLayout root with a RecyclerView, a TextView, an
 * ImageView and an included layout_publish_options block wrapped as a nested w binding. c and d
 * forward to the inflate overloads. bind resolves the three views, then hands the include's root
 * to w.bind. Construction succeeds only if all of them, including the seven views inside w, are
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for fragment_release_video_default. Every field is non-null once bind returns.
 */
public final class u implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView e;

  /**
   * Nested binding; its getRoot is the view found at layout_publish_options_include in this
   * layout.
   */
  @NonNull
  public final w b;

  private u(@NonNull LinearLayout rootView, @NonNull RecyclerView c, @NonNull TextView d, @NonNull ImageView e, @NonNull w b) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static u inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static u inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, for bind; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_release_video_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static u c(@NonNull LayoutInflater inflater) {
    return inflate(inflater);
  }

  @NonNull
  public static u d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static u bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run rv_exposure_num, tv_accurate_type, iv_exposure_help, then the include; the
      // first null breaks out with id naming it.
      id = R.id.rv_exposure_num;
      RecyclerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_accurate_type;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.iv_exposure_help;
      ImageView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.layout_publish_options_include;
      View bView = rootView.findViewById(id);
      if (bView == null) {
        break missingId;
      }
      // An exception from w.bind passes straight through, so its message names the inner id, for
      // example :id/btn_promote_app, not the include.
      w b = w.bind(bView);

      return new u((LinearLayout) rootView, c, d, e, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
