/*
 * Binds the dialog_sex layout: a LinearLayout root holding a RecyclerView and a cancel TextView.
 * inflate creates the view tree and hands it to bind, which resolves both children by id and
 * returns the binding, or throws if either is absent.
 */
package app.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_sex. Every field is non-null once bind returns.
 */
public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnCancel;

  private DialogSexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes get no parent to apply to
    // and the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // in the layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new DialogSexBinding((LinearLayout) rootView, recyclerView, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
