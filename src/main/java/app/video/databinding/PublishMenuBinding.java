/*
 * Binds fragment_publish_menu: a LinearLayout root with a TextView and an included
 * layout_publish_options block, wrapped in a nested LayoutPublishOptionsBinding. bind resolves the
 * TextView, finds the include's root by the include id, and delegates the rest to
 * LayoutPublishOptionsBinding.bind. The outer binding exists only if both levels resolve.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for fragment_publish_menu. Every field is non-null once bind returns.
 */
public final class PublishMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPublishVideo;

  /**
   * Holds the nested binding rather than a view; its getRoot is the view found at
   * layout_publish_options_include.
   */
  @NonNull
  public final LayoutPublishOptionsBinding layoutPublishOptions;

  private PublishMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPublishVideo, @NonNull LayoutPublishOptionsBinding layoutPublishOptions) {
    this.rootView = rootView;
    this.btnPublishVideo = btnPublishVideo;
    this.layoutPublishOptions = layoutPublishOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_publish_video;
      TextView btnPublishVideo = rootView.findViewById(id);
      if (btnPublishVideo == null) {
        break missingId;
      }

      // The lookup uses the id set on the include, which becomes the id of the included root; a
      // missing include breaks out here with this id.
      id = R.id.layout_publish_options_include;
      View layoutPublishOptionsView = rootView.findViewById(id);
      if (layoutPublishOptionsView == null) {
        break missingId;
      }
      // Failures inside the nested bind are thrown from there and not caught here. In that case
      // the message names the inner view, such as :id/iv_app_logo, rather than the include.
      LayoutPublishOptionsBinding layoutPublishOptions = LayoutPublishOptionsBinding.bind(layoutPublishOptionsView);

      return new PublishMenuBinding((LinearLayout) rootView, btnPublishVideo, layoutPublishOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
