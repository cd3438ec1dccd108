/*
 * Gives typed, non-null handles to the views of the setting layout, so callers need no
 * findViewById calls or casts of their own. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind on a root that is
 * already inflated. bind looks up every required id under that root. It then either builds the
 * binding in one constructor call or throws a NullPointerException naming the id it could not
 * find. The root must be a LinearLayout because bind casts it, and the binding only holds
 * references into that view tree.
 */
package app.main.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for setting. Every field is non-null once bind returns.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAccountSecurity;

  @NonNull
  public final LinearLayout layoutPrivacySetting;

  @NonNull
  public final LinearLayout layoutMyBank;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutNightMode;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutCheckUpdate;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutFeedback;

  /**
   * Though named like the other rows, this field is declared and looked up as a Switch, so the
   * view under layout_switch_account must be a Switch or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Switch layoutSwitchAccount;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * argument order must match the order in which bind passes the views.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutAccountSecurity, @NonNull LinearLayout layoutPrivacySetting, @NonNull LinearLayout layoutMyBank, @NonNull LinearLayout layoutAlipay, @NonNull LinearLayout layoutNotice, @NonNull LinearLayout layoutNightMode, @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutCheckUpdate, @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutFeedback, @NonNull Switch layoutSwitchAccount, @NonNull LinearLayout layoutLogout, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutPrivacySetting = layoutPrivacySetting;
    this.layoutMyBank = layoutMyBank;
    this.layoutAlipay = layoutAlipay;
    this.layoutNotice = layoutNotice;
    this.layoutNightMode = layoutNightMode;
    this.layoutClearCache = layoutClearCache;
    this.layoutAbout = layoutAbout;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutHelp = layoutHelp;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutFeedback = layoutFeedback;
    this.layoutSwitchAccount = layoutSwitchAccount;
    this.layoutLogout = layoutLogout;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the root is added at most once. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it and skips the constructor,
    // so reaching the return means all sixteen lookups found a view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_account_security;
      LinearLayout layoutAccountSecurity = rootView.findViewById(id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.layout_privacy_setting;
      LinearLayout layoutPrivacySetting = rootView.findViewById(id);
      if (layoutPrivacySetting == null) {
        break missingId;
      }

      id = R.id.layout_my_bank;
      LinearLayout layoutMyBank = rootView.findViewById(id);
      if (layoutMyBank == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = rootView.findViewById(id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_night_mode;
      LinearLayout layoutNightMode = rootView.findViewById(id);
      if (layoutNightMode == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = rootView.findViewById(id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_check_update;
      LinearLayout layoutCheckUpdate = rootView.findViewById(id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = rootView.findViewById(id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_switch_account;
      Switch layoutSwitchAccount = rootView.findViewById(id);
      if (layoutSwitchAccount == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new SettingBinding((LinearLayout) rootView, ivBack, layoutAccountSecurity, layoutPrivacySetting, layoutMyBank, layoutAlipay, layoutNotice, layoutNightMode, layoutClearCache, layoutAbout, layoutCheckUpdate, layoutHelp, layoutPrivacyPolicy, layoutFeedback, layoutSwitchAccount, layoutLogout, tvCacheSize);
    }
    // Reached only through a break, while id still holds the last id tried. For example, if
    // layout_notice is absent, id is R.id.layout_notice and its name, in package:id/layout_notice
    // form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
