/*
 * Gives typed access to six views of dialog_video_pay: a close image, coin logo, price text,
 * balance coin logo, coin type text and a SeparatedEditText password field. inflate builds the
 * tree, optionally attaches it to a parent, and passes the root to bind, which checks every id in
 * declaration order before the private constructor runs.
 */
package app.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for dialog_video_pay. Every field is non-null once bind returns.
 */
public final class DialogVideoPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivBalanceCoinLogo;

  @NonNull
  public final TextView tvCoinType;

  /**
   * Declared as the library's SeparatedEditText, so the element with id et_password must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeparatedEditText etPassword;

  /**
   * Reached only from bind, after all six lookups have returned non-null.
   */
  private DialogVideoPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivCoinLogo, @NonNull TextView tvPrice, @NonNull ImageView ivBalanceCoinLogo, @NonNull TextView tvCoinType, @NonNull SeparatedEditText etPassword) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCoinLogo = ivCoinLogo;
    this.tvPrice = tvPrice;
    this.ivBalanceCoinLogo = ivBalanceCoinLogo;
    this.tvCoinType = tvCoinType;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is a separate step so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_video_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can name the view that was missing; the first
    // null also skips every lookup after it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_logo;
      ImageView ivCoinLogo = rootView.findViewById(id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.iv_balance_coin_logo;
      ImageView ivBalanceCoinLogo = rootView.findViewById(id);
      if (ivBalanceCoinLogo == null) {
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

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogVideoPayBinding((LinearLayout) rootView, ivClose, ivCoinLogo, tvPrice, ivBalanceCoinLogo, tvCoinType, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
