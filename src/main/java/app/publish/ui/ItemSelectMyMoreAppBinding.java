/*
 * Binds the item_select_my_more_app layout to typed fields. Either inflate overload creates the
 * tree from that layout and hands the root to bind. bind resolves the radius image and the name
 * label by id and keeps them, together with the root, in final fields. No binding is created
 * unless both children are found.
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

public final class ItemSelectMyMoreAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView logoImage;

  @NonNull
  public final TextView nameText;

  private ItemSelectMyMoreAppBinding(@NonNull LinearLayout rootView,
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
  public static ItemSelectMyMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMyMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_my_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMyMoreAppBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only after both lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ItemSelectMyMoreAppBinding((LinearLayout) rootView, logoImage, nameText);
    }
    // id names whichever lookup failed. For example, it holds R.id.tv_name when the image was
    // found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
