/*
 * Inflates the item_video_list layout and binds a FrameLayout video container and a VideoItemView
 * under a FrameLayout root. Both inflate overloads lead into bind, which looks up video_container
 * and then view_video_item. It builds the binding only if both are found, and otherwise throws a
 * NullPointerException naming the first id that is missing.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.video.R;
import com.fenvetro.video.weiget.video.VideoItemView;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoItemView videoItemView;

  private VideoListItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoContainer,
      @NonNull VideoItemView videoItemView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoItemView = videoItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the item root is returned unattached; attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The id is view_video_item although the field is videoItemView; renaming either one must
      // keep this lookup pointing at the layout's actual id.
      id = R.id.view_video_item;
      VideoItemView videoItemView = rootView.findViewById(id);
      if (videoItemView == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout; a root of any other type throws ClassCastException.
      return new VideoListItemBinding((FrameLayout) rootView, videoContainer, videoItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
