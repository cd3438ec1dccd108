/*
 * Wraps the inflated account-manage dialog layout and holds typed references to a RecyclerView and
 * a text view. The inflate variants build the tree and pass its root to bind. bind finds both ids
 * in order and builds the instance, or throws naming the first one missing. The root must be a
 * LinearLayout.
 */
package app.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_account_manage. Every field is non-null once bind returns.
 */
public final class DialogAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view is exposed; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvCancel;

  private DialogAccountManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAccount, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvAccount = rvAccount;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountManageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // rv_account is checked first, so if both ids are absent the error names rv_account.
    missingId: {
      id = R.id.rv_account;
      RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws if the top view is another
      // type.
      return new DialogAccountManageBinding((LinearLayout) rootView, rvAccount, tvCancel);
    }
    // getResourceName yields the package:id/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
