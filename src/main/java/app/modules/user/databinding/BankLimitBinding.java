/*
 * Collects typed references to the eight views of the bank_limit layout under its LinearLayout
 * root: back and unbind controls, card and bank icons, and TextViews for bank name, card number
 * and two limit values. bind walks the eight ids in declaration order, stops at the first absent
 * one and throws with its resource name, so only a complete set produces an instance. The two
 * inflate overloads differ only in whether a parent is supplied and whether the new root is added
 * to it; both finish in bind.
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
 * Typed view references for bank_limit. Every field is non-null once bind returns.
 */
public final class BankLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Declared as ImageView despite its name, so the view with id layout_card must be an ImageView
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView layoutCard;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankCardNo;

  @NonNull
  public final TextView tvSingleMax;

  @NonNull
  public final TextView tvDayMax;

  private BankLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvUnbind, @NonNull ImageView layoutCard, @NonNull ImageView ivBankIcon, @NonNull TextView tvBankName, @NonNull TextView tvBankCardNo, @NonNull TextView tvSingleMax, @NonNull TextView tvDayMax) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvUnbind = tvUnbind;
    this.layoutCard = layoutCard;
    this.ivBankIcon = ivBankIcon;
    this.tvBankName = tvBankName;
    this.tvBankCardNo = tvBankCardNo;
    this.tvSingleMax = tvSingleMax;
    this.tvDayMax = tvDayMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the parent's layout params for
    // the root while leaving attachment to the explicit addView call. With parent null, as from
    // the one-argument overload, the root's layout_* attributes are not applied until it is added
    // somewhere.
    View root = inflater.inflate(R.layout.bank_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankLimitBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ImageView layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = rootView.findViewById(id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_no;
      TextView tvBankCardNo = rootView.findViewById(id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      id = R.id.tv_single_max;
      TextView tvSingleMax = rootView.findViewById(id);
      if (tvSingleMax == null) {
        break missingId;
      }

      id = R.id.tv_day_max;
      TextView tvDayMax = rootView.findViewById(id);
      if (tvDayMax == null) {
        break missingId;
      }

      return new BankLimitBinding((LinearLayout) rootView, ivBack, tvUnbind, layoutCard, ivBankIcon, tvBankName, tvBankCardNo, tvSingleMax, tvDayMax);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tv_day_max is reported by its full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
