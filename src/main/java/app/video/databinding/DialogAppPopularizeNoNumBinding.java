/*
 * Gives typed access to the two image buttons, btn_close and btn_goto_usual, of a dialog layout
 * whose root is a LinearLayout. inflate creates the tree and passes its root to bind. bind finds
 * both views and builds the binding, or throws a NullPointerException naming the first ID not
 * found.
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

public final class DialogAppPopularizeNoNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGotoUsual;

  private DialogAppPopularizeNoNumBinding(@NonNull LinearLayout rootView,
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
  public static DialogAppPopularizeNoNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppPopularizeNoNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, comes back; it is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_popularize_no_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppPopularizeNoNumBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup so that, after a break, the message names the missing
    // view; btn_close is checked first, so it is the one reported when both are absent.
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

      return new DialogAppPopularizeNoNumBinding((LinearLayout) rootView, btnClose, btnGotoUsual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
