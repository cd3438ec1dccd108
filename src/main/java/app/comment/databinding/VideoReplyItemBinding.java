package app.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.comment.R;

import java.util.Objects;

/**
 * Views within the layout item_video_reply.xml
 */
public final class VideoReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout exposes no child views, so only the root is kept.
   */
  private VideoReplyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static VideoReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static VideoReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent by hand, so bind wraps this layout's root.
    View root = inflater.inflate(R.layout.item_video_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy from the specified root view.
   */
  @NonNull
  public static VideoReplyItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root. A cast of null would pass
    // silently and leave getRoot() returning null.
    Objects.requireNonNull(rootView, "rootView");
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new VideoReplyItemBinding((LinearLayout) rootView);
  }
}
