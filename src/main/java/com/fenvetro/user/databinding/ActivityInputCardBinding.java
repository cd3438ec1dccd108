/*
 * Holds direct references to the nine views of the card input screen so callers skip repeated
 * lookups. Either inflate overload builds the tree from R.layout.activity_input_card and hands its
 * root to bind. bind looks up each id in a fixed order and either returns a binding with every
 * reference set or throws naming the first id it could not find. Callers read the public fields
 * and use getRoot as the content view.
 */
package com.fenvetro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_input_card. Every field is non-null once bind returns.
 */
public final class ActivityInputCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final ImageView ivClearCardNo;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final ImageView ivClearCvv;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutExpireDate;

  @NonNull
  public final LinearLayout layoutCreditCardInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityInputCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpireDate, @NonNull EditText etCardNo, @NonNull ImageView ivClearCardNo, @NonNull EditText etCvv, @NonNull ImageView ivClearCvv, @NonNull TextView btnNext, @NonNull ImageView ivBack, @NonNull LinearLayout layoutExpireDate, @NonNull LinearLayout layoutCreditCardInfo) {
    this.rootView = rootView;
    this.tvExpireDate = tvExpireDate;
    this.etCardNo = etCardNo;
    this.ivClearCardNo = ivClearCardNo;
    this.etCvv = etCvv;
    this.ivClearCvv = ivClearCvv;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.layoutExpireDate = layoutExpireDate;
    this.layoutCreditCardInfo = layoutCreditCardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; the
    // addView below does the attaching, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_input_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.tv_expire_date;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.iv_clear_card_no;
      ImageView ivClearCardNo = rootView.findViewById(id);
      if (ivClearCardNo == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      EditText etCvv = rootView.findViewById(id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.iv_clear_cvv;
      ImageView ivClearCvv = rootView.findViewById(id);
      if (ivClearCvv == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_expire_date;
      LinearLayout layoutExpireDate = rootView.findViewById(id);
      if (layoutExpireDate == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_info;
      LinearLayout layoutCreditCardInfo = rootView.findViewById(id);
      if (layoutCreditCardInfo == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails at this cast with a
      // ClassCastException, not the missing-view error.
      return new ActivityInputCardBinding((LinearLayout) rootView, tvExpireDate, etCardNo, ivClearCardNo, etCvv, ivClearCvv, btnNext, ivBack, layoutExpireDate, layoutCreditCardInfo);
    }
    // Turns the numeric id into its full resource name for the message; for example, if only
    // btn_next is absent, the five earlier lookups succeed and the message names btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
