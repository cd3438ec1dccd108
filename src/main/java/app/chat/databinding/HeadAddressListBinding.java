/*
 * Binds the head_address_list layout, a LinearLayout root with one RecyclerView under rv_top. The
 * two inflate overloads and bind all return a binding only when rv_top exists and the root is a
 * LinearLayout. Otherwise they throw.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;

public final class HeadAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTop;

  private HeadAddressListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTop) {
    this.rootView = rootView;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent,
    // which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.head_address_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so any failure message from this method names rv_top.
      id = R.id.rv_top;
      RecyclerView rvTop = (RecyclerView) rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even when rv_top is present inside it.
      return new HeadAddressListBinding((LinearLayout) rootView, rvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
