/*
 * Holds the three id-bound views of dialog_mall_input_pwd (a SeparatedEditText, an ImageView and a
 * TextView) with the LinearLayout root. inflate creates the tree and passes it to bind, which
 * searches the ids in order and stops with an exception naming the first one it misses.
 */
package com.fenvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for dialog_mall_input_pwd. Every field is non-null once bind returns.
 */
public final class DialogMallInputPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatedEditText b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView e;

  private DialogMallInputPwdBinding(@NonNull LinearLayout rootView, @NonNull SeparatedEditText b, @NonNull ImageView c, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent itself; inflating detached keeps
    // root as the layout's own top view for bind, and the explicit addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_mall_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallInputPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mall_input_pwd_edit;
      // findViewById casts to the declared type, so a view with this id that is not a
      // SeparatedEditText raises ClassCastException rather than taking the missing-id path.
      SeparatedEditText b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.mall_input_pwd_close;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.mall_input_pwd_extra;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      return new DialogMallInputPwdBinding((LinearLayout) rootView, b, c, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
