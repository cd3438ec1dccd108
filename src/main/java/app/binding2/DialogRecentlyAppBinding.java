/*
 * Exposes the dialog_recently_app layout as typed fields: the root LinearLayout, two TextViews and
 * an inner LinearLayout container. Both inflate overloads inflate the layout and pass it to bind.
 * bind resolves the three children in a fixed order and throws on the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_recently_app. Every field is non-null once bind returns.
 */
public final class DialogRecentlyAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  /**
   * A child container found by id. It is a separate view from the private root, even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContainer;

  private DialogRecentlyAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrimary, @NonNull TextView tvSecondary, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecentlyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentlyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params
    // without being added yet.
    View root = inflater.inflate(R.layout.dialog_recently_app, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentlyAppBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.tv_primary;
      TextView tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = rootView.findViewById(id);
      if (tvSecondary == null) {
        break missingId;
      }

      // Trace: if both text views exist but ll_container does not, id holds R.id.ll_container at
      // the break, and the message names it.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new DialogRecentlyAppBinding((LinearLayout) rootView, tvPrimary, tvSecondary, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
