/*
 * Binds the activity_recharge layout to eight typed views: back icon, tips and agreement text,
 * recharge button, a ViewPager with its MagicIndicator, and the balance value with its title.
 * inflate builds the tree and passes its root to bind. bind looks up each id in the order of the
 * fields, then hands all eight to the private constructor. If any one is missing, no holder is
 * made and a NullPointerException names that id, so every field a caller reads is set.
 */
package app.main.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenvetro.user.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import user.widget.NumberAnimTextView;

/**
 * Typed view references for activity_recharge. Every field is non-null once bind returns.
 */
public final class RechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NumberAnimTextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  private RechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvRechargeTips, @NonNull TextView tvAgreement, @NonNull TextView btnRecharge, @NonNull ViewPager viewPager, @NonNull MagicIndicator magicIndicator, @NonNull NumberAnimTextView tvBalance, @NonNull TextView tvBalanceTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRechargeTips = tvRechargeTips;
    this.tvAgreement = tvAgreement;
    this.btnRecharge = btnRecharge;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout each call; this is the view for setContentView.
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this returns the layout root and not parent.
    // parent, when given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a null parent with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById infers its type from the assignment, so a view with this id but an unrelated
      // class throws ClassCastException rather than returning null.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = rootView.findViewById(id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // The view under tv_balance must be a NumberAnimTextView, or the assignment throws
      // ClassCastException.
      NumberAnimTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the final cast needs a LinearLayout root.
      return new RechargeBinding((LinearLayout) rootView, ivBack, tvRechargeTips, tvAgreement, btnRecharge, viewPager, magicIndicator, tvBalance, tvBalanceTitle);
    }
    // Example: if the layout lacks magic_indicator, the first five lookups pass, id holds
    // R.id.magic_indicator, and tv_balance and tv_balance_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
