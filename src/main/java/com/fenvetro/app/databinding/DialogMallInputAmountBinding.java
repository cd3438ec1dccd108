/*
 * Gives typed access to the two id-bound children of dialog_mall_input_amount, a TextView and an
 * EditText, plus its LinearLayout root; both inflate overloads end in bind, which also works on a
 * view inflated elsewhere.
 */
package com.fenvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;

/**
 * Typed view references for dialog_mall_input_amount. Every field is non-null once bind returns.
 */
public final class DialogMallInputAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final EditText c;

  private DialogMallInputAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull EditText c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mall_input_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallInputAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mall_input_amount_confirm;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      // Reached only if the confirm TextView was found; lookups stop at the first miss.
      id = R.id.mall_input_amount_edit;
      EditText c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogMallInputAmountBinding((LinearLayout) rootView, b, c);
    }
    // getResourceName turns the failed int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
