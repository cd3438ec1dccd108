/*
 * Wraps the inflated bottom-sheet layout and holds typed references to four text views: a name
 * label and three actions. The inflate variants build the tree and pass its root to bind. bind
 * finds each id in declaration order and either constructs the instance or throws, naming the
 * first id not found. The root must be a LinearLayout.
 */
package app.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_bottom_app_manager. Every field is non-null once bind returns.
 */
public final class DialogBottomAppManagerBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvDelete;

  private DialogBottomAppManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppName, @NonNull TextView tvCancel, @NonNull TextView tvEdit, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; when given, the
    // parent only supplies layout params before the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_bottom_app_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is added before bind checks its ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAppManagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Four lookups in order; the first null breaks out to the throw and later ids are not checked.
    missingId: {
      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // Last lookup; if only tv_delete is absent, the exception names it after three successful
      // finds.
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast throws if the top view is not a
      // LinearLayout.
      return new DialogBottomAppManagerBinding((LinearLayout) rootView, tvAppName, tvCancel, tvEdit, tvDelete);
    }
    // Turns the last id tried into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
