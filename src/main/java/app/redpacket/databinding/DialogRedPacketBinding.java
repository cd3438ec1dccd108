/*
 * Binds the dialog_redpacket layout to six final view fields, among them a rounded face image, an
 * open image, a follow row and several texts. Both inflate methods funnel into bind, which either
 * returns a fully populated instance or throws, so a caller never holds a binding with a null
 * field.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivFace;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvTitle;

  private DialogRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivFace, @NonNull ImageView ivOpen,
      @NonNull LinearLayout llFollow, @NonNull TextView tvDetail, @NonNull TextView tvFollowName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.ivOpen = ivOpen;
    this.llFollow = llFollow;
    this.tvDetail = tvDetail;
    this.tvFollowName = tvFollowName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to give the root its layout params; the root is attached by
    // hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    // The six lookups run in field order, and id is reassigned before each one so that a break
    // leaves the failing id behind. For example, if ll_follow and tv_title were both absent, the
    // error would name ll_follow, since the search stops at the first gap.
    int id;
    missingId: {
      id = R.id.iv_face;
      QMUIRadiusImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_follow_name;
      TextView tvFollowName = rootView.findViewById(id);
      if (tvFollowName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind expects the top view of this layout, not some
      // inner view; a root of another type throws ClassCastException.
      return new DialogRedPacketBinding((RelativeLayout) rootView, ivFace, ivOpen, llFollow,
          tvDetail, tvFollowName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
