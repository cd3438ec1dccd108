/*
 * Wraps the views of the item_select_my_app layout in typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up the logo image and the name text by id and stores
 * them beside the root. A caller that already has the root can call bind directly. Either path
 * returns a binding only when both children exist, and otherwise throws.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemSelectMyAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView logoImage;

  @NonNull
  public final TextView nameText;

  private ItemSelectMyAppBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView logoImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters are resolved against
    // it. Attaching is left off here and done by addView below, so the returned root is always the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_select_my_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMyAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order. The first null result breaks out with id still
    // holding the missing view's id, which the message then turns into a resource name.
    missingId: {
      id = R.id.img_logo;
      QMUIRadiusImageView logoImage = (QMUIRadiusImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemSelectMyAppBinding((LinearLayout) rootView, logoImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
