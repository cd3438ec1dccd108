/*
 * Binds the dialog_pay_type layout to its single RecyclerView under a LinearLayout root. inflate
 * builds the tree and calls bind, which either returns the holder or throws naming pay_type_list.
 */
package app.main.city.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_pay_type. Every field is non-null once bind returns.
 */
public final class PayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

  private PayTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static PayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater, so the result is the layout root; with attachToParent
    // true, a non-null parent is required below.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeBinding bind(@NonNull View rootView) {
    // With only one lookup, the exception can name nothing but pay_type_list.
    int id;
    missingId: {
      id = R.id.pay_type_list;
      RecyclerView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or a ClassCastException is thrown.
      return new PayTypeBinding((LinearLayout) rootView, b);
    }
    // Reached only when pay_type_list is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
