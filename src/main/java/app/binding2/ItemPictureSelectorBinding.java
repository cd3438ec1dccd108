/*
 * Wraps the item_picture_selector layout in the same shape as the person-letter item binding: a
 * LinearLayout root, a line view and a name TextView. bind looks up line and then tv_name, and the
 * root itself serves as contentLayout. A missing id ends in a NullPointerException that names it.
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

public final class ItemPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * The same instance that getRoot() returns, not a separate child in the layout tree.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvName;

  private ItemPictureSelectorBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No id is set for this step, so id still holds the value for line; that does no harm,
      // because this step never breaks out of the block.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Passing rootView twice, once cast and once through contentLayout, gives the binding two
      // fields for one view.
      return new ItemPictureSelectorBinding((LinearLayout) rootView, line, contentLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
