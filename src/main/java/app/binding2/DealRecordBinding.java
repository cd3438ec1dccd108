/*
 * Inflates deal_record and binds four views beneath its LinearLayout root: an ImageView b, a
 * SmartRefreshLayout c, a TextView f and a RecyclerView d. bind finds them in the order b, c, f, d
 * and throws on the first missing id, so construction happens only when all four are found.
 */
package app.binding2;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for deal_record. Every field is non-null once bind returns.
 */
public final class DealRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  /**
   * Typed as SmartRefreshLayout, so the view under deal_record_c must be that class or a subclass;
   * otherwise the implicit cast from findViewById throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout c;

  @NonNull
  public final TextView f;

  @NonNull
  public final RecyclerView d;

  private DealRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull SmartRefreshLayout c, @NonNull TextView f, @NonNull RecyclerView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.f = f;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.deal_record_b;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.deal_record_c;
      SmartRefreshLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.deal_record_f;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      // d is searched from the root, not from inside c, because findViewById walks the whole tree;
      // the lookup works whether or not the RecyclerView sits inside the refresh layout.
      id = R.id.deal_record_d;
      RecyclerView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      return new DealRecordBinding((LinearLayout) rootView, b, c, f, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
