/*
 * Gives typed access to the views of the activity_lucky_detail layout: three images and four text
 * views under a LinearLayout root. The inflate overloads create the layout from this module's R
 * and pass the root to bind. bind resolves each id in turn and builds the binding only when all
 * seven are found. A missing id stops the search at once and is reported by its resource name in a
 * NullPointerException.
 */
package app.module.city.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for activity_lucky_detail. Every field is non-null once bind returns.
 */
public final class ActivityLuckyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTotal;

  private ActivityLuckyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull ImageView ivCoinLogo, @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull TextView tvAmount, @NonNull TextView tvAmountTotal) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivCoinLogo = ivCoinLogo;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvAmount = tvAmount;
    this.tvAmountTotal = tvAmountTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root joins parent only through the
    // addView below; true with a null parent needs a non-null parent there.
    View root = inflater.inflate(R.layout.activity_lucky_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyDetailBinding bind(@NonNull View rootView) {
    // id records the id being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coin_logo;
      ImageView ivCoinLogo = rootView.findViewById(id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = rootView.findViewById(id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityLuckyDetailBinding((LinearLayout) rootView, ivBack, ivAvatar, ivCoinLogo, tvNickName, tvTime, tvAmount, tvAmountTotal);
    }
    // getResourceName turns the int id into a readable name; for example, a missing tv_amount
    // gives a message ending in id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
