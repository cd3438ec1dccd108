/*
 * Binds the dialog_withdraw_time_tips layout, a LinearLayout root with a tips TextView and a close
 * TextView. Callers either inflate through this class or hand bind a view they already inflated;
 * both paths check the two ids in order and fail fast with a NullPointerException if one is
 * missing.
 */
package app.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_withdraw_time_tips. Every field is non-null once bind returns.
 */
public final class DialogWithdrawTimeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView btnClose;

  private DialogWithdrawTimeTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTimeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent the layout_ attributes on the root element are
    // not applied, so the host that later adds it supplies the layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTimeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw_time_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTimeTipsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // The block ends either in the return inside it or by break, so the code after it runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogWithdrawTimeTipsBinding((LinearLayout) rootView, tvTips, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
