/*
 * Holds typed references to the views of the add_bank layout: a LinearLayout root with a back
 * icon, two EditTexts each paired with a clear icon, and a RecyclerView. Callers either use one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up the six ids in a fixed order under the root and builds an instance only when
 * all are found; otherwise it throws, naming the first absent id. Instances are immutable after
 * construction.
 */
package app.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for add_bank. Every field is non-null once bind returns.
 */
public final class AddBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearPayerName;

  @NonNull
  public final ImageView ivClearIdNo;

  @NonNull
  public final EditText etPayerName;

  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBank;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null.
   */
  private AddBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearPayerName, @NonNull ImageView ivClearIdNo, @NonNull EditText etPayerName, @NonNull EditText etIdNo, @NonNull ImageView ivBack, @NonNull RecyclerView rvBank) {
    this.rootView = rootView;
    this.ivClearPayerName = ivClearPayerName;
    this.ivClearIdNo = ivClearIdNo;
    this.etPayerName = etPayerName;
    this.etIdNo = etIdNo;
    this.ivBack = ivBack;
    this.rvBank = rvBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and handled by addView below. The inflater can
    // still use parent to build layout params, and bind receives the inflated root itself rather
    // than the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBankBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_clear_payer_name;
      ImageView ivClearPayerName = rootView.findViewById(id);
      if (ivClearPayerName == null) {
        break missingId;
      }

      id = R.id.iv_clear_id_no;
      ImageView ivClearIdNo = rootView.findViewById(id);
      if (ivClearIdNo == null) {
        break missingId;
      }

      id = R.id.et_payer_name;
      EditText etPayerName = rootView.findViewById(id);
      if (etPayerName == null) {
        break missingId;
      }

      id = R.id.et_id_no;
      EditText etIdNo = rootView.findViewById(id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_bank;
      RecyclerView rvBank = rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      return new AddBankBinding((LinearLayout) rootView, ivClearPayerName, ivClearIdNo, etPayerName, etIdNo, ivBack, rvBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
