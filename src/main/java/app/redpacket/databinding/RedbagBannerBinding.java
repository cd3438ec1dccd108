/*
 * Wraps the layout_redbag_banner layout, a QMUIRoundLinearLayout root with a round avatar image
 * and a content TextView, as typed fields. The inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, and pass the view to bind, which resolves both
 * children or throws.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class RedbagBannerBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgAdvUserHead;

  @NonNull
  public final TextView tvAdvContent;

  private RedbagBannerBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRadiusImageView imgAdvUserHead, @NonNull TextView tvAdvContent) {
    this.rootView = rootView;
    this.imgAdvUserHead = imgAdvUserHead;
    this.tvAdvContent = tvAdvContent;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedbagBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedbagBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_redbag_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedbagBannerBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each lookup sets id before searching, so a failed lookup breaks out
    // with id still naming the missing view. The code after the block turns that id into a
    // NullPointerException carrying the resource name. Lookups run in field order, so if both
    // views are absent only img_adv_user_head is reported.
    missingId: {
      id = R.id.img_adv_user_head;
      QMUIRadiusImageView imgAdvUserHead = rootView.findViewById(id);
      if (imgAdvUserHead == null) {
        break missingId;
      }

      id = R.id.tv_adv_content;
      TextView tvAdvContent = rootView.findViewById(id);
      if (tvAdvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QMUIRoundLinearLayout, even when
      // both children were found.
      return new RedbagBannerBinding((QMUIRoundLinearLayout) rootView, imgAdvUserHead,
          tvAdvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
