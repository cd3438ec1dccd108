/*
 * Binds the item_address_list_search layout: a LinearLayout root with a QMUI radius image under
 * iv_head and a TextView under tv_name. It uses the same two ids and view types as
 * ItemAddressListBinding but requires only these two children. Both inflate overloads finish in
 * bind, which either returns a complete binding or throws.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemAddressListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a QMUIRadiusImageView or a subclass, since bind casts the found view to that type.
   */
  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemAddressListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind requires; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_address_list_search, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // iv_head is checked before tv_name, so when both are missing the message names iv_head.
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Extra children in the layout do not matter; only these two ids and a LinearLayout root are
      // required.
      return new ItemAddressListSearchBinding((LinearLayout) rootView, ivHead, tvName);
    }
    // The name comes from the id that stopped the block, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
