/*
 * Binds dialog_app_category to a close image and a RecyclerView. inflate produces the view tree
 * and passes it to bind, which looks up close_button and then recycler_view, and throws, naming
 * the missing id, as soon as one is absent.
 */
package app.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;

/**
 * Typed view references for dialog_app_category. Every field is non-null once bind returns.
 */
public final class DialogAppCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Returned as found; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogAppCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params only; the attach below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_app_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id set to the view that was missing.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new DialogAppCategoryBinding((LinearLayout) rootView, closeButton, recyclerView);
    }
    // The numeric id is turned back into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
