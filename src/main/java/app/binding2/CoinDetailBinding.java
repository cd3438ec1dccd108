/*
 * Inflates coin_detail and binds six views under a LinearLayout root: two ImageViews, c and d, and
 * four TextViews, j, g, h and i, each taken from the id with the same suffix. bind looks them up
 * in the order c, j, d, g, h, i. It either hands all six to the private constructor or throws
 * naming the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for coin_detail. Every field is non-null once bind returns.
 */
public final class CoinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView j;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Same-typed parameters such as g, h and i can be swapped without a compile error, so their
   * order here must match the order of the arguments in bind.
   */
  private CoinDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull TextView j, @NonNull ImageView d, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i) {
    this.rootView = rootView;
    this.c = c;
    this.j = j;
    this.d = d;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build the root's layout params and never attaches. Attaching
   * happens afterwards, so bind always sees the same root either way.
   */
  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.coin_detail_c;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.coin_detail_j;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.coin_detail_d;
      ImageView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.coin_detail_g;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.coin_detail_h;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.coin_detail_i;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a root of the wrong type is reported
      // as ClassCastException only once every id has been found.
      return new CoinDetailBinding((LinearLayout) rootView, c, j, d, g, h, i);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
