/*
 * Wraps the inflated dialog_up_version layout, which binds no child views, so the holder keeps
 * only its LinearLayout root. Inflation goes through the three-argument inflate, which adds the
 * root to the parent only when asked, and then through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.provider.R;

/**
 * Holds the views of dialog_up_version.
 */
public final class UpVersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UpVersionDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_up_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpVersionDialogBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only checks are this null test and the LinearLayout cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new UpVersionDialogBinding((LinearLayout) rootView);
  }
}
