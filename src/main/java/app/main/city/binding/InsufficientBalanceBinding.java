/*
 * Binds the dialog_insufficient_balance layout to a RecyclerView, an ImageView and a TextView
 * found under a LinearLayout root. inflate creates the tree and calls bind. bind looks up the
 * list, the close view and the title in that order, then passes them to the private constructor.
 * If a lookup fails, no holder is made and a NullPointerException names the missing id.
 */
package app.main.city.binding;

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
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_insufficient_balance. Every field is non-null once bind returns.
 */
public final class InsufficientBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  private InsufficientBalanceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull ImageView c, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static InsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_insufficient_balance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsufficientBalanceBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; the order is list, then close, then title, and the first
    // one missing is the one reported.
    int id;
    missingId: {
      id = R.id.insufficient_balance_list;
      RecyclerView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.insufficient_balance_close;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.insufficient_balance_title;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new InsufficientBalanceBinding((LinearLayout) rootView, b, c, d);
    }
    // Example: if insufficient_balance_close is missing, the list lookup passes, id holds
    // R.id.insufficient_balance_close, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
