/*
 * Binds the dialog_pay_wait layout: a root LinearLayout holding one ImageView and four TextViews.
 * inflate builds the view tree and delegates to bind. bind finds the five ids in a fixed order,
 * builds the holder when all are present, and otherwise throws NullPointerException with the first
 * missing id's resource name.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_pay_wait. Every field is non-null once bind returns.
 */
public final class DialogPayWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnGoHome;

  /**
   * Private; bind passes the five views in lookup order.
   */
  private DialogPayWaitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvStatus, @NonNull TextView tvMessage, @NonNull TextView btnGoHome) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.tvMessage = tvMessage;
    this.btnGoHome = btnGoHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayWaitBinding bind(@NonNull View rootView) {
    // Records which id is being looked up; a break leaves it set for the message after the block.
    int id;
    missingId: {
      // Lookup order is iv_close, tv_title, tv_status, tv_message, btn_go_home; only the first
      // missing id is reported.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Declared and assigned as TextView, so a view of an incompatible type under this id throws
      // ClassCastException.
      id = R.id.btn_go_home;
      TextView btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      // Reached only once all five views are found; the root must be a LinearLayout.
      return new DialogPayWaitBinding((LinearLayout) rootView, ivClose, tvTitle, tvStatus, tvMessage, btnGoHome);
    }
    // Runs only after a break; success has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
