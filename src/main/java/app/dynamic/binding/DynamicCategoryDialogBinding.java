/*
 * Binds the dialog_dynamic_category layout. The inflate overloads create the tree, and bind looks
 * up iv_close and rv_category inside it and keeps both with the root LinearLayout. If either child
 * is missing, bind throws instead of returning a binding, so a binding never holds a null field.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;

/**
 * Typed view references for dialog_dynamic_category. Every field is non-null once bind returns.
 */
public final class DynamicCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCategory;

  private DynamicCategoryDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static DynamicCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dynamic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCategoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of the block with id still set to the
    // missing view, and the resource name of that id goes into the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // Both children were found here. The cast fails if the layout's root is not a LinearLayout.
      return new DynamicCategoryDialogBinding((LinearLayout) rootView, ivClose, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
