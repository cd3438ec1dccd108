/*
 * Gives typed access to the views of the dialog_disclaime layout: b is the disclaime_check
 * CheckBox, and c, d and e are the disclaime_cancel, disclaime_confirm and disclaime_agreement
 * text views. inflate builds the layout and passes its root to bind, which checks the views in
 * that order.
 */
package com.fenvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;

/**
 * Typed view references for dialog_disclaime. Every field is non-null once bind returns.
 */
public final class DialogDisclaimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  private DialogDisclaimeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the LinearLayout itself, not the parent;
    // with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_disclaime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaime_check;
      CheckBox b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.disclaime_cancel;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.disclaime_confirm;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.disclaime_agreement;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogDisclaimeBinding((LinearLayout) rootView, b, c, d, e);
    }
    // getResourceName turns the failing id into its full resource name, the package name followed
    // by id/disclaime_check for example, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
