/*
 * Gives typed access to the dialog_common_bottom_share layout: two RecyclerView rows and a cancel
 * TextView inside a rounded linear container. inflate builds the tree and passes it to bind, which
 * resolves rv_line_1, rv_line_2 and tv_cancel in that order and throws on the first it cannot
 * find. The lists are bound only as views; their adapters and layout managers are left to the
 * caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class CommonBottomShareDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final RecyclerView firstLineList;

  @NonNull
  public final RecyclerView secondLineList;

  @NonNull
  public final TextView cancelText;

  private CommonBottomShareDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView firstLineList, @NonNull RecyclerView secondLineList,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.firstLineList = firstLineList;
    this.secondLineList = secondLineList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the LayoutParams. parent is
    // dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If only tv_cancel is missing, both lists are found first and id ends as R.id.tv_cancel,
    // whose full resource name the exception reports.
    missingId: {
      id = R.id.rv_line_1;
      RecyclerView firstLineList = rootView.findViewById(id);
      if (firstLineList == null) {
        break missingId;
      }

      id = R.id.rv_line_2;
      RecyclerView secondLineList = rootView.findViewById(id);
      if (secondLineList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so a built binding never has a null field.
      return new CommonBottomShareDialogBinding((QMUIRoundLinearLayout) rootView, firstLineList,
          secondLineList, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
