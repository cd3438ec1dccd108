/*
 * Binds the dialog_bottom_photo_hanlder layout to a holder with its root LinearLayout and three
 * TextViews. inflate creates the layout and passes the root to bind. bind looks up the three ids
 * in order and builds the holder if all exist. Otherwise it throws NullPointerException naming the
 * first id that was not found.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_bottom_photo_hanlder. Every field is non-null once bind returns.
 */
public final class DialogBottomPhotoHanlderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnQRCode;

  @NonNull
  public final TextView btnClose;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private DialogBottomPhotoHanlderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave, @NonNull TextView btnQRCode, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnQRCode = btnQRCode;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPhotoHanlderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPhotoHanlderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_photo_hanlder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPhotoHanlderBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the exception can name it.
    int id;
    missingId: {
      // Order is btn_save, btn_qr_code, btn_close; when several are missing only the first in this
      // order is reported.
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      TextView btnQRCode = rootView.findViewById(id);
      if (btnQRCode == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogBottomPhotoHanlderBinding((LinearLayout) rootView, btnSave, btnQRCode, btnClose);
    }
    // Reached only through a break; getResourceName gives the id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
