/*
 * Binds the dialog_receive_award layout, whose root is a QMUIRoundRelativeLayout holding an
 * ImageView and two TextViews. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind. bind looks up iv_money, tv_integral and tv_unit in that order and builds the
 * binding only if all three exist. A missing child raises a NullPointerException carrying that
 * id's resource name.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class DialogReceiveAwardBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout root;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvUnit;

  private DialogReceiveAwardBinding(@NonNull QMUIRoundRelativeLayout root,
      @NonNull ImageView ivMoney, @NonNull TextView tvIntegral, @NonNull TextView tvUnit) {
    this.root = root;
    this.ivMoney = ivMoney;
    this.tvIntegral = tvIntegral;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReceiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_award, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveAwardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_money;
      ImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIRoundRelativeLayout; a tree from another layout
      // whose children happen to match still fails here with ClassCastException.
      return new DialogReceiveAwardBinding((QMUIRoundRelativeLayout) rootView, ivMoney, tvIntegral,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
