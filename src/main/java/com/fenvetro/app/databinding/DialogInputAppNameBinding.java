/*
 * Binds dialog_input_app_name: bind finds four views by id (a TextView, an EditText and two more
 * TextViews) and wraps them with the LinearLayout root. Both inflate overloads build the view tree
 * and pass it to bind. If an id is absent, bind throws a NullPointerException naming the first
 * absent id instead of returning a partial binding.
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
 * Typed view references for dialog_input_app_name. Every field is non-null once bind returns.
 */
public final class DialogInputAppNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final EditText c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView d;

  private DialogInputAppNameBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull EditText c, @NonNull TextView e, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAppNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAppNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; attaching is then done by addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_app_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAppNameBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still set to the failed lookup; e.g. a missing
    // input_app_name_count is reported after confirm and edit were found, and tip is never
    // searched.
    missingId: {
      id = R.id.input_app_name_confirm;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.input_app_name_edit;
      EditText c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.input_app_name_count;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.input_app_name_tip;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      return new DialogInputAppNameBinding((LinearLayout) rootView, b, c, e, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
