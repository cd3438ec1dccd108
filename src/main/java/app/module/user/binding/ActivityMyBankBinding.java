/*
 * Wraps the inflated bank-screen layout tree and holds typed references to a back image, a text
 * button and a RecyclerView. The inflate variants build the tree and hand its root to bind. bind
 * checks the three ids in order and constructs the instance, or throws naming the first missing
 * one. The root must be a LinearLayout.
 */
package app.module.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_my_bank. Every field is non-null once bind returns.
 */
public final class ActivityMyBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnPayPassword;

  /**
   * Only the RecyclerView is exposed; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvBank;

  private ActivityMyBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView btnPayPassword, @NonNull RecyclerView rvBank) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnPayPassword = btnPayPassword;
    this.rvBank = rvBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind always gets the layout's own root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Lookups run iv_back, btn_pay_password, rv_bank; the first null breaks out to the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_pay_password;
      TextView btnPayPassword = rootView.findViewById(id);
      if (btnPayPassword == null) {
        break missingId;
      }

      id = R.id.rv_bank;
      // A view of another class under rv_bank fails with a ClassCastException at this assignment.
      RecyclerView rvBank = rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to LinearLayout here.
      return new ActivityMyBankBinding((LinearLayout) rootView, ivBack, btnPayPassword, rvBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
