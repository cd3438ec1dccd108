/*
 * Gives typed access to the dialog_leveling_up layout: two QMUIRoundButton actions, invite and
 * recharge, and four TextViews for cancel, invite, level and respect, all under a rounded linear
 * root. inflate creates the tree, and bind resolves the six children in a fixed order. It builds
 * the binding only when every child is found, and otherwise throws NullPointerException with the
 * first missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class LevelingUpDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton inviteButton;

  @NonNull
  public final QMUIRoundButton rechargeButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView respectText;

  private LevelingUpDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton inviteButton, @NonNull QMUIRoundButton rechargeButton,
      @NonNull TextView cancelText, @NonNull TextView inviteText, @NonNull TextView levelText,
      @NonNull TextView respectText) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.rechargeButton = rechargeButton;
    this.cancelText = cancelText;
    this.inviteText = inviteText;
    this.levelText = levelText;
    this.respectText = respectText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelingUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelingUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If present, the parent only shapes the LayoutParams here. Attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_leveling_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelingUpDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and id tracks each one. If btn_invite, btn_recharge and
    // tv_cancel are found but tv_invite is not, the block exits with id set to R.id.tv_invite, and
    // the later views are never searched.
    missingId: {
      id = R.id.btn_invite;
      QMUIRoundButton inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      QMUIRoundButton rechargeButton = rootView.findViewById(id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_respect;
      TextView respectText = rootView.findViewById(id);
      if (respectText == null) {
        break missingId;
      }

      // The unchecked cast requires a QMUIRoundLinearLayout root; other roots throw
      // ClassCastException.
      return new LevelingUpDialogBinding((QMUIRoundLinearLayout) rootView, inviteButton,
          rechargeButton, cancelText, inviteText, levelText, respectText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
