/*
 * Binds dialog_withdraw_transaction_pwd: under a LinearLayout root it holds TextViews for total,
 * pay way, fee, rate and close, an ImageView for the pay way, and a SeparatedEditText for the
 * password. inflate builds the view tree and bind fetches all seven children by id in the same
 * order as the constructor's parameters, so a binding exists only when every one is present.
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
 * Typed view references for dialog_withdraw_transaction_pwd. Every field is non-null once bind returns.
 */
public final class DialogWithdrawTransactionPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final ImageView ivPayWay;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvRate;

  /**
   * Typed to the SeparatedEditText class from com.kenny.separatededittext, so the et_password view
   * in the layout must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SeparatedEditText etPassword;

  @NonNull
  public final TextView btnClose;

  /**
   * Eight arguments, root first; the order here must stay in step with the return in bind, since
   * same-typed TextView arguments could be swapped without a compile error.
   */
  private DialogWithdrawTransactionPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotal, @NonNull TextView tvPayWay, @NonNull ImageView ivPayWay, @NonNull TextView tvFee, @NonNull TextView tvRate, @NonNull SeparatedEditText etPassword, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.tvPayWay = tvPayWay;
    this.ivPayWay = ivPayWay;
    this.tvFee = tvFee;
    this.tvRate = tvRate;
    this.etPassword = etPassword;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTransactionPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTransactionPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw_transaction_pwd, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTransactionPwdBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // With seven lookups, the first missing one decides the message: if tv_fee and btn_close are
    // both absent, only tv_fee is reported, since lookup stops at the break.
    missingId: {
      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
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

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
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

      return new DialogWithdrawTransactionPwdBinding((LinearLayout) rootView, tvTotal, tvPayWay, ivPayWay, tvFee, tvRate, etPassword, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
