/*
 * Binds the dialog_dynamic_pay layout, including the SeparatedEditText password field. inflate
 * creates the view tree, and bind finds the six required children one after another. Only when
 * every one is present does bind build the binding with the root LinearLayout; otherwise it throws
 * and names the first view it could not find.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for dialog_dynamic_pay. Every field is non-null once bind returns.
 */
public final class DynamicPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPriceCoinLogo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final SeparatedEditText etPassword;

  /**
   * Private, so a binding only comes from bind, which has already checked every argument for null.
   */
  private DynamicPayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivPriceCoinLogo, @NonNull TextView tvPrice, @NonNull ImageView ivCoinLogo, @NonNull TextView tvCoinType, @NonNull SeparatedEditText etPassword) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPriceCoinLogo = ivPriceCoinLogo;
    this.tvPrice = tvPrice;
    this.ivCoinLogo = ivCoinLogo;
    this.tvCoinType = tvCoinType;
    this.etPassword = etPassword;
  }

  /**
   * Returns the LinearLayout at the top of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and attachToParent false.
   */
  @NonNull
  public static DynamicPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView attaches the root at most once. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.dialog_dynamic_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id pointing at the missing
    // view. With iv_close and iv_price_coin_logo present but tv_price missing, the exception names
    // tv_price and the later views are never searched for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_price_coin_logo;
      ImageView ivPriceCoinLogo = rootView.findViewById(id);
      if (ivPriceCoinLogo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.iv_coin_logo;
      ImageView ivCoinLogo = rootView.findViewById(id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.tv_coin_type;
      TextView tvCoinType = rootView.findViewById(id);
      if (tvCoinType == null) {
        break missingId;
      }

      id = R.id.et_password;
      SeparatedEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DynamicPayDialogBinding((LinearLayout) rootView, ivClose, ivPriceCoinLogo, tvPrice, ivCoinLogo, tvCoinType, etPassword);
    }
    // getResourceName turns the missing id into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
