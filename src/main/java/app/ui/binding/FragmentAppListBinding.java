/*
 * Wraps the fragment_app_list layout, whose only bound view is its LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;

/**
 * Typed view references for fragment_app_list. Every field is non-null once bind returns.
 */
public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAppListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is added to the parent
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // No child views are looked up, so bind never throws NullPointerException; it can only fail
    // with ClassCastException if the root is not a LinearLayout.
    return new FragmentAppListBinding((LinearLayout) rootView);
  }
}
