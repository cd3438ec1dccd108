/*
 * Wraps the edit_intro layout in typed fields: the root LinearLayout, an ImageView, an EditText
 * and two TextViews. Both inflate overloads inflate the layout and delegate to bind. bind checks
 * the four children in a fixed order and throws naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for edit_intro. Every field is non-null once bind returns.
 */
public final class EditIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  /**
   * The layout's editable text field. The id lookup in bind must resolve to an EditText for this
   * typed assignment to hold.
   */
  @NonNull
  public final EditText b;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  private EditIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull EditText b, @NonNull TextView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView
    // when requested.
    View root = inflater.inflate(R.layout.edit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditIntroBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // c is looked up before b, so when both are missing the exception names edit_intro_c.
      id = R.id.edit_intro_c;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.edit_intro_b;
      EditText b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.edit_intro_d;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.edit_intro_e;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new EditIntroBinding((LinearLayout) rootView, c, b, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
