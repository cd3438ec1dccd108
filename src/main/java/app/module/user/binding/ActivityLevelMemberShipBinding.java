/*
 * Wraps one inflated layout tree and holds typed references to the twenty child views it requires,
 * so callers get each view without findViewById or casts. Instances come only from the static
 * factories: both inflate variants build the tree and pass its root to bind. bind looks up every
 * required id in a fixed order and either builds the instance or throws, naming the first id it
 * could not find. The root view must be a LinearLayout, since bind casts it only after every
 * lookup has succeeded.
 */
package app.module.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;
import com.youth.banner.Banner;

/**
 * Typed view references for activity_level_member_ship. Every field is non-null once bind returns.
 */
public final class ActivityLevelMemberShipBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, kept private and reached through getRoot; it is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView tvExchangeCharge;

  @NonNull
  public final TextView tvRedPacketTimes;

  @NonNull
  public final LinearLayout llUpgrade;

  @NonNull
  public final LinearLayout llUpgradeInvite;

  @NonNull
  public final LinearLayout llUpgradeGlory;

  @NonNull
  public final TextView tvTransferCharge;

  /**
   * The progress bar's type is checked at the typed assignment in bind, not at the null check, so
   * a view of another class under this id fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar pbGlory;

  @NonNull
  public final TextView tvGloryRequire;

  @NonNull
  public final TextView tvGloryNum;

  @NonNull
  public final ProgressBar pbInvite;

  @NonNull
  public final TextView tvInviteRequire;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevel;

  /**
   * Typed as the library's Banner widget, so the view with this id must be a Banner or a subclass
   * of it.
   */
  @NonNull
  public final Banner banner;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument;
   * the constructor only stores them.
   */
  private ActivityLevelMemberShipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivInvite, @NonNull TextView btnRecharge, @NonNull TextView btnInvite, @NonNull TextView tvExchangeCharge, @NonNull TextView tvRedPacketTimes, @NonNull LinearLayout llUpgrade, @NonNull LinearLayout llUpgradeInvite, @NonNull LinearLayout llUpgradeGlory, @NonNull TextView tvTransferCharge, @NonNull ProgressBar pbGlory, @NonNull TextView tvGloryRequire, @NonNull TextView tvGloryNum, @NonNull ProgressBar pbInvite, @NonNull TextView tvInviteRequire, @NonNull TextView tvInviteNum, @NonNull ImageView ivAvatar, @NonNull TextView tvCurrentLevel, @NonNull TextView tvLevel, @NonNull Banner banner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInvite = ivInvite;
    this.btnRecharge = btnRecharge;
    this.btnInvite = btnInvite;
    this.tvExchangeCharge = tvExchangeCharge;
    this.tvRedPacketTimes = tvRedPacketTimes;
    this.llUpgrade = llUpgrade;
    this.llUpgradeInvite = llUpgradeInvite;
    this.llUpgradeGlory = llUpgradeGlory;
    this.tvTransferCharge = tvTransferCharge;
    this.pbGlory = pbGlory;
    this.tvGloryRequire = tvGloryRequire;
    this.tvGloryNum = tvGloryNum;
    this.pbInvite = pbInvite;
    this.tvInviteRequire = tvInviteRequire;
    this.tvInviteNum = tvInviteNum;
    this.ivAvatar = ivAvatar;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevel = tvLevel;
    this.banner = banner;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root's exact
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build the root's
    // layout params from it, and attaching by hand below means bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_level_member_ship, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the view is added before bind runs, so a bind failure happens after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMemberShipBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the throw below, while the
    // success path returns from inside it, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants; the generic result is cast to
      // ImageView at this assignment.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      TextView btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.tv_exchange_charge;
      TextView tvExchangeCharge = rootView.findViewById(id);
      if (tvExchangeCharge == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_times;
      TextView tvRedPacketTimes = rootView.findViewById(id);
      if (tvRedPacketTimes == null) {
        break missingId;
      }

      id = R.id.ll_upgrade;
      LinearLayout llUpgrade = rootView.findViewById(id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_invite;
      LinearLayout llUpgradeInvite = rootView.findViewById(id);
      if (llUpgradeInvite == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_glory;
      LinearLayout llUpgradeGlory = rootView.findViewById(id);
      if (llUpgradeGlory == null) {
        break missingId;
      }

      id = R.id.tv_transfer_charge;
      TextView tvTransferCharge = rootView.findViewById(id);
      if (tvTransferCharge == null) {
        break missingId;
      }

      id = R.id.pb_glory;
      ProgressBar pbGlory = rootView.findViewById(id);
      if (pbGlory == null) {
        break missingId;
      }

      id = R.id.tv_glory_require;
      TextView tvGloryRequire = rootView.findViewById(id);
      if (tvGloryRequire == null) {
        break missingId;
      }

      id = R.id.tv_glory_num;
      TextView tvGloryNum = rootView.findViewById(id);
      if (tvGloryNum == null) {
        break missingId;
      }

      id = R.id.pb_invite;
      ProgressBar pbInvite = rootView.findViewById(id);
      if (pbInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_require;
      TextView tvInviteRequire = rootView.findViewById(id);
      if (tvInviteRequire == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = rootView.findViewById(id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.banner;
      // Last lookup in the chain; if only this id is absent, all nineteen earlier views were found
      // and the error names banner.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the LinearLayout cast throws
      // ClassCastException if the layout's top view is of another type.
      return new ActivityLevelMemberShipBinding((LinearLayout) rootView, ivBack, ivInvite, btnRecharge, btnInvite, tvExchangeCharge, tvRedPacketTimes, llUpgrade, llUpgradeInvite, llUpgradeGlory, tvTransferCharge, pbGlory, tvGloryRequire, tvGloryNum, pbInvite, tvInviteRequire, tvInviteNum, ivAvatar, tvCurrentLevel, tvLevel, banner);
    }
    // getResourceName returns the full package:type/entry name, so a miss on tv_level is reported
    // as package:id/tv_level; the local String may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that catches by type sees it as
    // that and not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
