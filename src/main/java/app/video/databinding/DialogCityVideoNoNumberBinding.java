/*
 * Binds a dialog layout with a LinearLayout root and two required image buttons, btn_close and
 * btn_goto_usual. Either inflate overload creates the tree from this class's own layout resource
 * and hands the root to bind. bind returns a binding only if both IDs are found.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.video.R;

public final class DialogCityVideoNoNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGotoUsual;

  private DialogCityVideoNoNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnGotoUsual) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotoUsual = btnGotoUsual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityVideoNoNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityVideoNoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the dialog root; attachment, when requested, is
    // done by addView and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_city_video_no_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityVideoNoNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_goto_usual;
      ImageView btnGotoUsual = (ImageView) rootView.findViewById(id);
      if (btnGotoUsual == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a root of another type throws
      // ClassCastException only once both buttons have been found.
      return new DialogCityVideoNoNumberBinding((LinearLayout) rootView, btnClose, btnGotoUsual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
