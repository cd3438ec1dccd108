/*
 * Binds the item_person_letter layout: a LinearLayout root, a view with the id line and a name
 * TextView. bind finds line and tv_name by id, but contentLayout is not looked up at all, because
 * it is the root itself.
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

public final class ItemPersonLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView; both are set from the root passed to bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvName;

  private ItemPersonLetterBinding(@NonNull LinearLayout rootView, @NonNull View line,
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
  public static ItemPersonLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // There is no cast here, so any view class under the line id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Taken straight from the root, so no id is checked, and this step can fail only through the
      // cast, with ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPersonLetterBinding((LinearLayout) rootView, line, contentLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
