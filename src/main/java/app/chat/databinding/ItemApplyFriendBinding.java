/*
 * Binds the item_apply_friend layout: a LinearLayout root with a QMUI round button, a QMUI radius
 * image, a QMUI linear layout and three TextViews. Callers inflate the layout or bind an existing
 * root, and both paths go through bind. bind checks six ids in a fixed order before building the
 * binding, so a returned binding never holds a null child. The first missing id aborts binding
 * with an exception that names it.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemApplyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view under btn_add to QMUIRoundButton, so declaring a plain button there fails
   * with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  /**
   * Must be a QMUILinearLayout or a subclass, because that is the cast bind applies to ll_status.
   */
  @NonNull
  public final QMUILinearLayout llStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemApplyFriendBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnAdd,
      @NonNull QMUIRadiusImageView ivHead, @NonNull QMUILinearLayout llStatus,
      @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivHead = ivHead;
    this.llStatus = llStatus;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot returns the item's own root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_apply_friend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked from btn_add to tv_status. With tv_hint and tv_status both missing, the message
      // names tv_hint because it comes first.
      id = R.id.btn_add;
      QMUIRoundButton btnAdd = (QMUIRoundButton) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_status;
      QMUILinearLayout llStatus = (QMUILinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs last and throws ClassCastException if the root
      // class differs.
      return new ItemApplyFriendBinding((LinearLayout) rootView, btnAdd, ivHead, llStatus, tvHint,
          tvName, tvStatus);
    }
    // The name comes from whichever lookup failed first, such as R.id.ll_status when btn_add and
    // iv_head were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
