/*
 * Binds the dialog_business_circle layout: a root LinearLayout plus four ImageViews and three
 * TextViews found by id. inflate builds the tree and hands its root to bind. bind checks the seven
 * ids one by one and stops at the first missing one, throwing NullPointerException with its
 * resource name. Each lookup's result is assigned to the declared type, so a view of another type
 * throws ClassCastException.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_business_circle. Every field is non-null once bind returns.
 */
public final class BusinessCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Private; bind passes the seven views in the order it looked them up.
   */
  private BusinessCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull TextView g, @NonNull ImageView h, @NonNull TextView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.g = g;
    this.h = h;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes the root's layout params only; addView below adds it by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_business_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCircleBinding bind(@NonNull View rootView) {
    // Each lookup sets this first; a break leaves it holding the failed id for the message below.
    int id;
    missingId: {
      // Lookups run cover, avatar, open, change, light, amount, name; a missing later view is
      // reported only after all earlier ones are found.
      id = R.id.business_circle_cover;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.business_circle_avatar;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.business_circle_open;
      ImageView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.business_circle_change;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may be nested at any depth under
      // the root.
      id = R.id.business_circle_light;
      ImageView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.business_circle_amount;
      TextView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.business_circle_name;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast requires a LinearLayout root.
      return new BusinessCircleBinding((LinearLayout) rootView, b, c, d, g, h, k, l);
    }
    // Runs only after a break, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
