/*
 * Binds the dialog_bottom_publish layout, whose root is a QMUIRoundLinearLayout holding a
 * RecyclerView and a cancel TextView. The static inflate methods create the tree, and bind looks
 * up the two children, returning a binding only when both exist.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.user.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogBottomPublishBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomPublishBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView rvView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build params from, so the
    // container it is later added to decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the cancel text, so if both are absent the exception names
      // rv_view.
      id = R.id.rv_view;
      RecyclerView rvView = (RecyclerView) rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The unchecked cast assumes bind receives this layout's root; a view of any other type
      // fails here.
      return new DialogBottomPublishBinding((QMUIRoundLinearLayout) rootView, rvView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
