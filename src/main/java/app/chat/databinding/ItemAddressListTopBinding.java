/*
 * Binds the item_address_list_top layout: a LinearLayout root with an ImageView, a RelativeLayout
 * and two TextViews. inflate and bind both build the binding in bind, which resolves the four ids
 * in order. It returns the binding only when every id resolves and the root is a LinearLayout.
 * Otherwise it throws.
 */
package app.chat.databinding;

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

import com.fenvetro.chat.R;

public final class ItemAddressListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as RelativeLayout, so the view declared under rl_count must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemAddressListTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlCount, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlCount = rlCount;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_address_list_top, parent, false);
    if (attachToParent) {
      // Adding to the parent happens here only when asked, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListTopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The four ids are checked as iv_logo, rl_count, tv_count, tv_name. If rl_count and tv_count
      // are both missing, rl_count is the one reported.
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_count;
      RelativeLayout rlCount = (RelativeLayout) rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a wrong root class shows up as
      // ClassCastException, not a missing-view error.
      return new ItemAddressListTopBinding((LinearLayout) rootView, ivLogo, rlCount, tvCount,
          tvName);
    }
    // Built from the id that stopped the block. For example, when only tv_name is absent, id holds
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
