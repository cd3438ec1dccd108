/*
 * Binds the dialog_select_red_packet_type layout, whose root is a rounded linear layout holding a
 * random button, a sort button and a cancel text. Instances come only from bind, reached directly
 * or through inflate, and exist only when all three children are found.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogSelectRedPacketTypeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView btnRandom;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final TextView tvCancel;

  private DialogSelectRedPacketTypeBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView btnRandom, @NonNull TextView btnSort, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnRandom = btnRandom;
    this.btnSort = btnSort;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRedPacketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is left unattached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRedPacketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_red_packet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRedPacketTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first missing child,
    // checked in the order btn_random, btn_sort, tv_cancel.
    int id;
    missingId: {
      id = R.id.btn_random;
      TextView btnRandom = rootView.findViewById(id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      TextView btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIRoundLinearLayout; binding a view of any other type
      // throws ClassCastException.
      return new DialogSelectRedPacketTypeBinding((QMUIRoundLinearLayout) rootView, btnRandom,
          btnSort, tvCancel);
    }
    // The numeric id is turned into its resource name, so the exception message says which child
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
