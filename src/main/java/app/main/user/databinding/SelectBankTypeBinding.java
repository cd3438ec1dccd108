/*
 * Binds the select_bank_type layout to ten views: an agreement text and checkbox, a back icon,
 * debit and credit card rows each with a bank icon and a selection mark, and a next button. The
 * path is inflate → bind → private constructor. bind checks each id in the same order as the
 * constructor's parameters. The holder exists only if every id resolves; otherwise a
 * NullPointerException names the first one absent.
 */
package app.main.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for select_bank_type. Every field is non-null once bind returns.
 */
public final class SelectBankTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutDebitCard;

  @NonNull
  public final LinearLayout layoutCreditCard;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivDebitBankIcon;

  @NonNull
  public final ImageView ivCreditBankIcon;

  @NonNull
  public final ImageView ivDebitSelect;

  @NonNull
  public final ImageView ivCreditSelect;

  @NonNull
  public final CheckBox cbAgreement;

  private SelectBankTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUserAgreement, @NonNull ImageView ivBack, @NonNull LinearLayout layoutDebitCard, @NonNull LinearLayout layoutCreditCard, @NonNull TextView btnNext, @NonNull ImageView ivDebitBankIcon, @NonNull ImageView ivCreditBankIcon, @NonNull ImageView ivDebitSelect, @NonNull ImageView ivCreditSelect, @NonNull CheckBox cbAgreement) {
    this.rootView = rootView;
    this.tvUserAgreement = tvUserAgreement;
    this.ivBack = ivBack;
    this.layoutDebitCard = layoutDebitCard;
    this.layoutCreditCard = layoutCreditCard;
    this.btnNext = btnNext;
    this.ivDebitBankIcon = ivDebitBankIcon;
    this.ivCreditBankIcon = ivCreditBankIcon;
    this.ivDebitSelect = ivDebitSelect;
    this.ivCreditSelect = ivCreditSelect;
    this.cbAgreement = cbAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to bind, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static SelectBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned view is this layout's root.
    // attachToParent is honored by hand below.
    View root = inflater.inflate(R.layout.select_bank_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBankTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The search is limited to rootView's subtree, so an iv_back in another layout or window is
      // never matched.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_debit_card;
      LinearLayout layoutDebitCard = rootView.findViewById(id);
      if (layoutDebitCard == null) {
        break missingId;
      }

      id = R.id.layout_credit_card;
      LinearLayout layoutCreditCard = rootView.findViewById(id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_debit_bank_icon;
      ImageView ivDebitBankIcon = rootView.findViewById(id);
      if (ivDebitBankIcon == null) {
        break missingId;
      }

      id = R.id.iv_credit_bank_icon;
      ImageView ivCreditBankIcon = rootView.findViewById(id);
      if (ivCreditBankIcon == null) {
        break missingId;
      }

      id = R.id.iv_debit_select;
      ImageView ivDebitSelect = rootView.findViewById(id);
      if (ivDebitSelect == null) {
        break missingId;
      }

      id = R.id.iv_credit_select;
      ImageView ivCreditSelect = rootView.findViewById(id);
      if (ivCreditSelect == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // The view under cb_agreement must be a CheckBox or a subclass of it, or the assignment
      // throws ClassCastException.
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views; the LinearLayout cast is the last step
      // that can fail.
      return new SelectBankTypeBinding((LinearLayout) rootView, tvUserAgreement, ivBack, layoutDebitCard, layoutCreditCard, btnNext, ivDebitBankIcon, ivCreditBankIcon, ivDebitSelect, ivCreditSelect, cbAgreement);
    }
    // Example: if iv_credit_select is missing, the first eight lookups pass, cb_agreement is never
    // searched, and the message names iv_credit_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
