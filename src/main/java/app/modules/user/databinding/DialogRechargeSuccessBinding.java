/*
 * Wraps the inflated dialog_recharge_success layout in an object that holds its LinearLayout root
 * and three TextViews, so callers reach views through fields rather than repeated lookups. Both
 * inflate overloads end in bind, which looks up the views by id in a fixed order and either builds
 * the instance or throws.
 */
package app.modules.user.databinding;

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
 * Typed view references for dialog_recharge_success. Every field is non-null once bind returns.
 */
public final class DialogRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView btnClose;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private DialogRechargeSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvBonus, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBonus = tvBonus;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout
    // parameters suited to that parent, while the root is attached, if at all, by the next step.
    View root = inflater.inflate(R.layout.dialog_recharge_success, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSuccessBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = rootView.findViewById(id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogRechargeSuccessBinding((LinearLayout) rootView, tvAmount, tvBonus, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
