/*
 * Connects the dialog_city_dynamic_no_number layout to code. Either inflate overload creates the
 * views and passes the root to bind, which finds btn_close and then btn_goto and stores them with
 * the root. Callers reach the layout through getRoot and the two buttons through the public
 * fields.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;

/**
 * Typed view references for dialog_city_dynamic_no_number. Every field is non-null once bind returns.
 */
public final class CityDynamicNoNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnGoto;

  /**
   * Private, so a binding can only come from bind, after both lookups have succeeded.
   */
  private CityDynamicNoNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnGoto) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoto = btnGoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDynamicNoNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are made from a parent for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDynamicNoNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand only when asked, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_city_dynamic_no_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDynamicNoNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. When a search comes back null, the break leaves id on that
    // view: if btn_close is found and btn_goto is not, the exception names btn_goto.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_goto;
      TextView btnGoto = rootView.findViewById(id);
      if (btnGoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of another
      // type.
      return new CityDynamicNoNumberDialogBinding((LinearLayout) rootView, btnClose, btnGoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
