/*
 * View binding for the red packet add-media footer layout. It inflates the layout and looks up the
 * image and video entries, both QMUILinearLayout, under a LinearLayout root. bind is where views
 * are resolved, and it throws a NullPointerException naming the first required id that is absent.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.city.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class RedPacketAddMediaFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout llAddImg;

  @NonNull
  public final QMUILinearLayout llAddVideo;

  private RedPacketAddMediaFooterBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout llAddImg, @NonNull QMUILinearLayout llAddVideo) {
    this.rootView = rootView;
    this.llAddImg = llAddImg;
    this.llAddVideo = llAddVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketAddMediaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketAddMediaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so any layout params come from parent. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_red_packet_add_media_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketAddMediaFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.ll_add_img;
      QMUILinearLayout llAddImg = rootView.findViewById(id);
      if (llAddImg == null) {
        break missingId;
      }

      id = R.id.ll_add_video;
      QMUILinearLayout llAddVideo = rootView.findViewById(id);
      if (llAddVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another type throws
      // ClassCastException.
      return new RedPacketAddMediaFooterBinding((LinearLayout) rootView, llAddImg, llAddVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
