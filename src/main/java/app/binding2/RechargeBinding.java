/*
 * Wraps the fragment_recharge_custom layout, not fragment_recharge, in typed fields: the root
 * LinearLayout, an EditText and a TextView. Both inflate overloads inflate that layout and pass it
 * to bind. bind finds both children by id and throws naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for fragment_recharge_custom. Every field is non-null once bind returns.
 */
public final class RechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLkt;

  @NonNull
  public final TextView tvRmb;

  private RechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText etLkt, @NonNull TextView tvRmb) {
    this.rootView = rootView;
    this.etLkt = etLkt;
    this.tvRmb = tvRmb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_recharge_custom. The class name alone does not show
    // this.
    View root = inflater.inflate(R.layout.fragment_recharge_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // Trace: if et_lkt exists but tv_rmb does not, id is R.id.tv_rmb at the break, and the
      // exception names it.
      id = R.id.et_lkt;
      EditText etLkt = rootView.findViewById(id);
      if (etLkt == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      // Both views are found before the cast runs. A non-LinearLayout root throws
      // ClassCastException at this point.
      return new RechargeBinding((LinearLayout) rootView, etLkt, tvRmb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
