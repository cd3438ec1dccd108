/*
 * Binds the ali_pay_account_detail layout to four typed view fields under a LinearLayout root: a
 * back icon, a TextView named btnModify, and TextViews for account and name. inflate creates the
 * view hierarchy and delegates to bind, which resolves the four ids in the order back, modify,
 * account, name. The first id not found stops the search and is reported by resource name in a
 * NullPointerException. The object keeps only these references and has no other state.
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
 * Typed view references for ali_pay_account_detail. Every field is non-null once bind returns.
 */
public final class AliPayAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  private AliPayAccountDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView btnModify, @NonNull TextView tvAccount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnModify = btnModify;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliPayAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliPayAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ali_pay_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be the LinearLayout root of this layout: the lookups search its subtree,
   * and the final cast throws ClassCastException if a different view type is passed.
   */
  @NonNull
  public static AliPayAccountDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      TextView btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AliPayAccountDetailBinding((LinearLayout) rootView, ivBack, btnModify, tvAccount, tvName);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null; for
    // example, it is R.id.tv_account when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
