/*
 * Gives typed access to the activity_dynamic_video_detail layout, whose root is a FrameLayout
 * holding two ImageViews. bind looks up iv_back then iv_more, storing them as backButton and
 * moreButton, and throws a NullPointerException naming the first id that is absent.
 */
package app.modules.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for activity_dynamic_video_detail. Every field is non-null once bind returns.
 */
public final class ActivityDynamicVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id iv_back; the field name differs from the id, so search the layout for
   * iv_back, not back_button.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound from the id iv_more.
   */
  @NonNull
  public final ImageView moreButton;

  private ActivityDynamicVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately.
    View root = inflater.inflate(R.layout.activity_dynamic_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicVideoDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout, else ClassCastException.
      return new ActivityDynamicVideoDetailBinding((FrameLayout) rootView, backButton, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
