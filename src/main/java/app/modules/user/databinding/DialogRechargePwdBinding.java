/*
 * Exposes the dialog_recharge_pwd layout as typed fields under a LinearLayout root: a title, a
 * pay-way label and icon, a SeparatedEditText for the password and a close TextView. bind finds
 * these five ids in the order title, pay-way text, pay-way icon, password, close. An instance
 * exists only if every one was found; the first miss ends the search and is reported by name. Both
 * inflate overloads build the view tree first and then rely on bind for the same checks.
 */
package app.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for dialog_recharge_pwd. Every field is non-null once bind returns.
 */
public final class DialogRechargePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final ImageView ivPayWay;

  /**
   * Typed as SeparatedEditText from an imported widget package, so et_password must inflate to
   * that type or a subclass.
   */
  @NonNull
  public final SeparatedEditText etPassword;

  @NonNull
  public final TextView btnClose;

  private DialogRechargePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPayWay, @NonNull ImageView ivPayWay, @NonNull SeparatedEditText etPassword, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvPayWay = tvPayWay;
    this.ivPayWay = ivPayWay;
    this.etPassword = etPassword;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
    // to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargePwdBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.iv_pay_way;
      ImageView ivPayWay = rootView.findViewById(id);
      if (ivPayWay == null) {
        break missingId;
      }

      id = R.id.et_password;
      SeparatedEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogRechargePwdBinding((LinearLayout) rootView, tvTitle, tvPayWay, ivPayWay, etPassword, btnClose);
    }
    // Runs after break leaves the labeled block; if the layout lacks et_password, id is
    // R.id.et_password here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
