/*
 * Wraps the inflated withdraw-detail layout tree and holds typed references to its eight child
 * views: two images and six text views. The inflate variants build the tree and hand its root to
 * bind. bind checks each id in declaration order and either builds the instance or throws, naming
 * the first missing id. The root must be a LinearLayout.
 */
package app.module.user.databinding;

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
 * Typed view references for activity_withdraw_detail. Every field is non-null once bind returns.
 */
public final class ActivityWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with arguments already checked for null.
   */
  private ActivityWithdrawDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull TextView tvAccountType, @NonNull TextView tvAccount, @NonNull TextView tvWithdrawAmount, @NonNull TextView tvFee, @NonNull TextView tvApplyTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.tvAccountType = tvAccountType;
    this.tvAccount = tvAccount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvFee = tvFee;
    this.tvApplyTime = tvApplyTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root typed as LinearLayout instead of View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_withdraw_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // checks any ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // The first null lookup breaks to the throw after this block; only a full pass returns from
    // inside it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Final check; if only tv_status is absent, the exception names it after seven successful
      // finds.
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the top view is not a
      // LinearLayout.
      return new ActivityWithdrawDetailBinding((LinearLayout) rootView, ivBack, ivIcon, tvAccountType, tvAccount, tvWithdrawAmount, tvFee, tvApplyTime, tvStatus);
    }
    // Resolves the last id tried to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
