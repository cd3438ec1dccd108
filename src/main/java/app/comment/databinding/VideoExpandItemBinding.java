package app.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.comment.R;
import com.velradex.core.weiget.LoadingView;

/**
 * Views within the layout item_video_expand.xml
 */
public final class VideoExpandItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout startExpandButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final TextView replyCountText;

  /**
   * Private. container is the same object as rootView, so getRoot() and container always agree.
   */
  private VideoExpandItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout startExpandButton, @NonNull RelativeLayout container,
      @NonNull LoadingView loadView, @NonNull TextView replyCountText) {
    this.rootView = rootView;
    this.startExpandButton = startExpandButton;
    this.container = container;
    this.loadView = loadView;
    this.replyCountText = replyCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static VideoExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static VideoExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the RelativeLayout root, which also serves as
    // container.
    View root = inflater.inflate(R.layout.item_video_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy from the specified root view.
   */
  @NonNull
  public static VideoExpandItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first missing id, and that id's resource name is reported.
    missingId: {
      id = R.id.btn_start_expand;
      LinearLayout startExpandButton = rootView.findViewById(id);
      if (startExpandButton == null) {
        break missingId;
      }

      // container is the root itself, with no lookup. If the root is not a RelativeLayout, this
      // cast throws ClassCastException before any missing-id check runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.load_view;
      LoadingView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView replyCountText = rootView.findViewById(id);
      if (replyCountText == null) {
        break missingId;
      }

      // Root and container are passed as the same view.
      return new VideoExpandItemBinding((RelativeLayout) rootView, startExpandButton, container,
          loadView, replyCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
