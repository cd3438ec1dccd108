/*
 * Binds the fragment_main_tab_mine layout, whose RelativeLayout root contains 26 required views: a
 * button, image views, a refresh layout, a nested RelativeLayout, many LinearLayout rows and three
 * text views. inflate creates the tree, and bind walks the ids one at a time, keeping each found
 * view in a local. The constructor is called only after every lookup has succeeded, and the first
 * id that cannot be found becomes the message of a NullPointerException. After construction the
 * binding holds only references, so reading a field never searches the tree again.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.user.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainTabMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under btn_authentication and cast to QMUIRoundButton in bind; a view of another class
   * under that id throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnAuthentication;

  /**
   * Must be a QMUIRadiusImageView, while the neighbouring image fields need only be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivHeadLevel;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Bound to the id iv_level0, a separate view from ivLevel.
   */
  @NonNull
  public final ImageView ivLevel0;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llApp;

  /**
   * llBalance and llFunction are typed QMUILinearLayout while the other ll fields are plain
   * LinearLayout, so bind's casts are stricter for these two.
   */
  @NonNull
  public final QMUILinearLayout llBalance;

  @NonNull
  public final LinearLayout llCardBag;

  @NonNull
  public final QMUILinearLayout llFunction;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llWithdrawDeposit;

  /**
   * Unlike the other fields, this name does not follow its id, which is refresh.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A RelativeLayout child, separate from the RelativeLayout held as the root.
   */
  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the root plus 26 views in the same order bind finds them; all are positional, so
   * swapping two arguments of the same type, such as two LinearLayout rows, would still compile
   * and bind the wrong views.
   */
  private FragmentMainTabMineBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnAuthentication, @NonNull QMUIRadiusImageView ivHead,
      @NonNull ImageView ivHeadLevel, @NonNull ImageView ivLevel, @NonNull ImageView ivLevel0,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llAccountSecurity,
      @NonNull LinearLayout llApp, @NonNull QMUILinearLayout llBalance,
      @NonNull LinearLayout llCardBag, @NonNull QMUILinearLayout llFunction,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llInvite, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llMyWallet, @NonNull LinearLayout llReceipt,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSuggestion, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llWithdrawDeposit, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlLevel, @NonNull TextView tvAccount, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAuthentication = btnAuthentication;
    this.ivHead = ivHead;
    this.ivHeadLevel = ivHeadLevel;
    this.ivLevel = ivLevel;
    this.ivLevel0 = ivLevel0;
    this.ivQrCode = ivQrCode;
    this.llAccountSecurity = llAccountSecurity;
    this.llApp = llApp;
    this.llBalance = llBalance;
    this.llCardBag = llCardBag;
    this.llFunction = llFunction;
    this.llHome = llHome;
    this.llInvite = llInvite;
    this.llLevel = llLevel;
    this.llMyWallet = llMyWallet;
    this.llReceipt = llReceipt;
    this.llRecharge = llRecharge;
    this.llSetting = llSetting;
    this.llSuggestion = llSuggestion;
    this.llTransfer = llTransfer;
    this.llWithdrawDeposit = llWithdrawDeposit;
    this.refreshLayout = refreshLayout;
    this.rlLevel = rlLevel;
    this.tvAccount = tvAccount;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that place the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params from the root's layout
    // attributes, while the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_main_tab_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabMineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the block so the code after
    // the block can still read it.
    int id;
    // A labelled block rather than nested ifs: any break jumps straight to the throw, and only the
    // return at its end leaves the method normally.
    missingId: {
      // Lookups follow the order written in this method, and only the first missing view reached
      // is reported; for example, if ll_home and tv_name are both absent, the message names
      // ll_home.
      id = R.id.btn_authentication;
      QMUIRoundButton btnAuthentication = (QMUIRoundButton) rootView.findViewById(id);
      if (btnAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_level;
      ImageView ivHeadLevel = (ImageView) rootView.findViewById(id);
      if (ivHeadLevel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level0;
      ImageView ivLevel0 = (ImageView) rootView.findViewById(id);
      if (ivLevel0 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_account_security;
      LinearLayout llAccountSecurity = (LinearLayout) rootView.findViewById(id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ll_app;
      LinearLayout llApp = (LinearLayout) rootView.findViewById(id);
      if (llApp == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      QMUILinearLayout llBalance = (QMUILinearLayout) rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_card_bag;
      LinearLayout llCardBag = (LinearLayout) rootView.findViewById(id);
      if (llCardBag == null) {
        break missingId;
      }

      id = R.id.ll_function;
      QMUILinearLayout llFunction = (QMUILinearLayout) rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = (LinearLayout) rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = (LinearLayout) rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = (LinearLayout) rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_my_wallet;
      LinearLayout llMyWallet = (LinearLayout) rootView.findViewById(id);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.ll_receipt;
      LinearLayout llReceipt = (LinearLayout) rootView.findViewById(id);
      if (llReceipt == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = (LinearLayout) rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = (LinearLayout) rootView.findViewById(id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = (LinearLayout) rootView.findViewById(id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_deposit;
      LinearLayout llWithdrawDeposit = (LinearLayout) rootView.findViewById(id);
      if (llWithdrawDeposit == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = (RelativeLayout) rootView.findViewById(id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Every local here has passed its null check, so each @NonNull field is truly non-null; the
      // cast of rootView is the last check and fails if the root is not a RelativeLayout.
      return new FragmentMainTabMineBinding((RelativeLayout) rootView, btnAuthentication, ivHead,
          ivHeadLevel, ivLevel, ivLevel0, ivQrCode, llAccountSecurity, llApp, llBalance, llCardBag,
          llFunction, llHome, llInvite, llLevel, llMyWallet, llReceipt, llRecharge, llSetting,
          llSuggestion, llTransfer, llWithdrawDeposit, refreshLayout, rlLevel, tvAccount, tvMoney,
          tvName);
    }
    // getResourceName gives the full resource name of the missing id, in the form
    // package:id/tv_name, so the error text points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers catching
    // that type also see layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
