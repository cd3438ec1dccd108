/*
 * Gives typed access to the edit_info layout: the root LinearLayout plus thirteen children. Two
 * are ImageViews, five are LinearLayouts and six are TextViews. Both inflate overloads inflate the
 * layout and pass it to bind. bind resolves the thirteen ids one by one and returns only when
 * every view is present. The fields are public and final, set once by the private constructor.
 * Code that works with this layout reads them directly.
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
 * Typed view references for edit_info. Every field is non-null once bind returns.
 */
public final class EditInfoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView k;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView n;

  /**
   * The parameter order matches the order in which bind looks the views up, not the order of the
   * field names.
   */
  private EditInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull LinearLayout j, @NonNull LinearLayout f, @NonNull LinearLayout e, @NonNull LinearLayout i, @NonNull LinearLayout d, @NonNull TextView k, @NonNull ImageView c, @NonNull TextView m, @NonNull TextView l, @NonNull TextView p, @NonNull TextView o, @NonNull TextView n) {
    this.rootView = rootView;
    this.b = b;
    this.j = j;
    this.f = f;
    this.e = e;
    this.i = i;
    this.d = d;
    this.k = k;
    this.c = c;
    this.m = m;
    this.l = l;
    this.p = p;
    this.o = o;
    this.n = n;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.edit_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // The lookups run in the order b, j, f, e, i, d, k, c, m, l, p, o, n. Trace: if b through k
      // are found but c is missing, id is R.id.edit_info_c at the break, and later ids are never
      // checked.
      id = R.id.edit_info_b;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.edit_info_j;
      LinearLayout j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.edit_info_f;
      LinearLayout f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.edit_info_e;
      LinearLayout e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.edit_info_i;
      LinearLayout i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.edit_info_d;
      LinearLayout d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.edit_info_k;
      TextView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.edit_info_c;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.edit_info_m;
      TextView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.edit_info_l;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.edit_info_p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.edit_info_o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.edit_info_n;
      TextView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen lookups pass. A root of another
      // type then throws ClassCastException.
      return new EditInfoBinding((LinearLayout) rootView, b, j, f, e, i, d, k, c, m, l, p, o, n);
    }
    // The resource name of the first missing id goes into the exception message in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
