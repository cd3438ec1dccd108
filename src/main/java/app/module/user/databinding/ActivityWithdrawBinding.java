/*
 * Wraps the inflated withdraw layout tree and holds typed references to its thirteen required
 * child views, among them two RecyclerViews, an EditText and a custom animated number view. The
 * inflate variants build the tree and pass its root to bind. bind checks each id in declaration
 * order and either constructs the instance or throws, naming the first id it could not find. The
 * root must be a LinearLayout, and each found view must match its field's class, or the assignment
 * in bind throws a ClassCastException.
 */
package app.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;
import user.widget.NumberAnimTextView;

/**
 * Typed view references for activity_withdraw. Every field is non-null once bind returns.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final LinearLayout layoutSelectBank;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView rvMoney;

  /**
   * Declared as the module's NumberAnimTextView, so the layout must place that widget class, or a
   * subclass of it, under tv_balance.
   */
  @NonNull
  public final NumberAnimTextView tvBalance;

  @NonNull
  public final TextView tvNotice;

  /**
   * Typed as ImageView despite its layout-style name; the view with this id must be an ImageView.
   */
  @NonNull
  public final ImageView layoutBankCard;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankCardNo;

  /**
   * Typed as EditText, so callers get editable text access without a cast.
   */
  @NonNull
  public final EditText etMoney;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvExplain, @NonNull TextView btnWithdraw, @NonNull LinearLayout layoutSelectBank, @NonNull RecyclerView rvPayWay, @NonNull RecyclerView rvMoney, @NonNull NumberAnimTextView tvBalance, @NonNull TextView tvNotice, @NonNull ImageView layoutBankCard, @NonNull ImageView ivBankIcon, @NonNull TextView tvBankName, @NonNull TextView tvBankCardNo, @NonNull EditText etMoney) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvExplain = tvExplain;
    this.btnWithdraw = btnWithdraw;
    this.layoutSelectBank = layoutSelectBank;
    this.rvPayWay = rvPayWay;
    this.rvMoney = rvMoney;
    this.tvBalance = tvBalance;
    this.tvNotice = tvNotice;
    this.layoutBankCard = layoutBankCard;
    this.ivBankIcon = ivBankIcon;
    this.tvBankName = tvBankName;
    this.tvBankCardNo = tvBankCardNo;
    this.etMoney = etMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // parent must be non-null when this is true; the view is added before bind, so a missing id
    // throws with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Thirteen lookups in field order; the first null breaks straight to the throw, so later ids
    // are not checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_select_bank;
      LinearLayout layoutSelectBank = rootView.findViewById(id);
      if (layoutSelectBank == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.rv_money;
      RecyclerView rvMoney = rootView.findViewById(id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // A view of another class under tv_balance fails here with a ClassCastException, not with
      // the missing-id error.
      NumberAnimTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.layout_bank_card;
      // Assigned as ImageView, so a container under layout_bank_card would fail here.
      ImageView layoutBankCard = rootView.findViewById(id);
      if (layoutBankCard == null) {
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

      id = R.id.et_money;
      // Last lookup; if only et_money is absent, the error names it after twelve successful finds.
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root cast throws if the top view is not a
      // LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, ivBack, tvExplain, btnWithdraw, layoutSelectBank, rvPayWay, rvMoney, tvBalance, tvNotice, layoutBankCard, ivBankIcon, tvBankName, tvBankCardNo, etMoney);
    }
    // getResourceName gives the package:id/entry form of the id that failed, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
