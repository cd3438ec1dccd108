/*
 * Binds the views of the dialog_no_redpacket layout to typed fields, so callers can reach them
 * without their own lookups. Both inflate methods end in bind, which looks up each required child
 * and builds the object only when all three are present.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogNoRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivFace;

  @NonNull
  public final LinearLayout llSeeDetail;

  @NonNull
  public final TextView tvTitle;

  private DialogNoRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivFace, @NonNull LinearLayout llSeeDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.llSeeDetail = llSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while the adding is done by the step below.
    View root = inflater.inflate(R.layout.dialog_no_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it runs, so when a lookup fails and breaks out of the block, id
    // still names that missing view; the checks run in a fixed order and only the first gap is
    // reported.
    int id;
    missingId: {
      id = R.id.iv_face;
      QMUIRadiusImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_see_detail;
      LinearLayout llSeeDetail = rootView.findViewById(id);
      if (llSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNoRedPacketBinding((RelativeLayout) rootView, ivFace, llSeeDetail, tvTitle);
    }
    // The numeric id is turned into its resource name, so the exception message names the view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
