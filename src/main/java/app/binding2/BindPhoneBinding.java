/*
 * Inflates bind_phone and binds eight views under its LinearLayout root: one ImageView, three
 * TextViews, three EditTexts and one CheckBox. Each sits in a one-letter field that matches the
 * suffix of its id, for example f for bind_phone_f. bind looks the views up in the order b, i, f,
 * c, h, d, g, e, which is also the order the private constructor takes them, and throws on the
 * first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for bind_phone. Every field is non-null once bind returns.
 */
public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView i;

  @NonNull
  public final EditText f;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView h;

  @NonNull
  public final CheckBox d;

  @NonNull
  public final EditText g;

  @NonNull
  public final EditText e;

  /**
   * Several parameters share a type, so swapping two of them, such as f and g, would still compile
   * but would put each view in the wrong field; the order must match the call in bind.
   */
  private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView i, @NonNull EditText f, @NonNull TextView c, @NonNull TextView h, @NonNull CheckBox d, @NonNull EditText g, @NonNull EditText e) {
    this.rootView = rootView;
    this.b = b;
    this.i = i;
    this.f = f;
    this.c = c;
    this.h = h;
    this.d = d;
    this.g = g;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // Worked case: with bind_phone_f and bind_phone_e both absent, lookups b and i succeed and f
      // returns null. The block is left with id equal to R.id.bind_phone_f, and bind_phone_e is
      // never checked.
      id = R.id.bind_phone_b;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.bind_phone_i;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.bind_phone_f;
      EditText f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.bind_phone_c;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.bind_phone_h;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.bind_phone_d;
      // d is typed CheckBox, so the view under bind_phone_d must be a CheckBox or a subclass, or
      // the implicit cast from findViewById throws ClassCastException.
      CheckBox d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.bind_phone_g;
      EditText g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.bind_phone_e;
      EditText e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      return new BindPhoneBinding((LinearLayout) rootView, b, i, f, c, h, d, g, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
