/*
 * Gives typed, null-checked access to the wallet screen's views, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both routes end in bind, which looks up each id once and
 * builds the binding only when all thirteen child views are found. If a view is missing, bind
 * throws instead of returning a partial binding.
 */
package com.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenvetro.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import user.widget.NumberAnimTextView;

/**
 * Typed view references for activity_my_wallet. Every field is non-null once bind returns.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The root view itself, given out through getRoot; it is the view that bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView btnToggleBalance;

  @NonNull
  public final NumberAnimTextView tvTotalCoin;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView btnDealRecord;

  @NonNull
  public final TextView btnTransferQrCode;

  @NonNull
  public final TextView btnAllFriend;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView tvFrozenBalance;

  @NonNull
  public final TextView tvTotalBalance;

  /**
   * Private, so bind is the only place that creates a binding, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull MagicIndicator magicIndicator, @NonNull TextView btnToggleBalance, @NonNull NumberAnimTextView tvTotalCoin, @NonNull TextView btnBack, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView btnDealRecord, @NonNull TextView btnTransferQrCode, @NonNull TextView btnAllFriend, @NonNull TextView btnRecharge, @NonNull TextView btnWithdraw, @NonNull TextView tvFrozenBalance, @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.btnToggleBalance = btnToggleBalance;
    this.tvTotalCoin = tvTotalCoin;
    this.btnBack = btnBack;
    this.refreshLayout = refreshLayout;
    this.btnDealRecord = btnDealRecord;
    this.btnTransferQrCode = btnTransferQrCode;
    this.btnAllFriend = btnAllFriend;
    this.btnRecharge = btnRecharge;
    this.btnWithdraw = btnWithdraw;
    this.tvFrozenBalance = tvFrozenBalance;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated or bound root, which is what an activity passes to setContentView or a
    // parent adds as a child.
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. The parent,
    // when given, is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // Attaching is done by hand. The parent must therefore be non-null whenever attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout without one of the required ids fails here
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Any break out of this block skips the return and lands on the throw below. The return is
    // reached only when all thirteen lookups found a view.
    missingId: {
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

      id = R.id.btn_toggle_balance;
      TextView btnToggleBalance = rootView.findViewById(id);
      if (btnToggleBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_coin;
      NumberAnimTextView tvTotalCoin = rootView.findViewById(id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.btn_deal_record;
      TextView btnDealRecord = rootView.findViewById(id);
      if (btnDealRecord == null) {
        break missingId;
      }

      id = R.id.btn_transfer_qr_code;
      TextView btnTransferQrCode = rootView.findViewById(id);
      if (btnTransferQrCode == null) {
        break missingId;
      }

      id = R.id.btn_all_friend;
      TextView btnAllFriend = rootView.findViewById(id);
      if (btnAllFriend == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_frozen_balance;
      TextView tvFrozenBalance = rootView.findViewById(id);
      if (tvFrozenBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = rootView.findViewById(id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMyWalletBinding((LinearLayout) rootView, viewPager, magicIndicator, btnToggleBalance, tvTotalCoin, btnBack, refreshLayout, btnDealRecord, btnTransferQrCode, btnAllFriend, btnRecharge, btnWithdraw, tvFrozenBalance, tvTotalBalance);
    }
    // Turns the id into its full resource name (package, type and entry), so the message names the
    // view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the id is that of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
