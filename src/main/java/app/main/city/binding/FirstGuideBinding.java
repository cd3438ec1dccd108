/*
 * Binds the dialog_first_guide layout to two TextViews found by id under a LinearLayout root.
 * inflate produces the tree and passes it to bind, which either builds the holder or throws naming
 * the first view it could not find.
 */
package app.main.city.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for dialog_first_guide. Every field is non-null once bind returns.
 */
public final class FirstGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  private FirstGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull TextView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static FirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so the result is always
    // this layout's root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstGuideBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the exception after the block names the view that
    // failed: first_guide_button is checked before first_guide_text.
    int id;
    missingId: {
      id = R.id.first_guide_button;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.first_guide_text;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; another root type throws ClassCastException here.
      return new FirstGuideBinding((LinearLayout) rootView, b, c);
    }
    // Example: if first_guide_text is missing, the first lookup passes and the message names
    // first_guide_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
