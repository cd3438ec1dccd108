/*
 * Exposes three views of account_security: a back image, a LinearLayout for the pay-password row
 * and a phone text. inflate creates the layout and passes the root to bind, which resolves the
 * three ids in that order before building the binding, or throws a NullPointerException naming the
 * first missing id.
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

/**
 * Typed view references for account_security. Every field is non-null once bind returns.
 */
public final class AccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout, not a button; the element with id layout_pay_password must be a LinearLayout
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPayPassword;

  @NonNull
  public final TextView tvPhone;

  private AccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutPayPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutPayPassword = layoutPayPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always sees the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_pay_password;
      LinearLayout layoutPayPassword = rootView.findViewById(id);
      if (layoutPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; arguments follow the constructor's order.
      return new AccountSecurityBinding((LinearLayout) rootView, ivBack, layoutPayPassword, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
