/*
 * Turns the activity_verify_payment_pwd layout into a typed holder for its back button, separated
 * password field and title. inflate builds the view tree and hands its root to bind, which looks
 * up each view by id and only then calls the private constructor. bind can also be called on its
 * own for a tree that was inflated elsewhere, and it throws rather than return a holder with a gap
 * in it.
 */
package app.lchat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for activity_verify_payment_pwd. Every field is non-null once bind returns.
 */
public final class ActivityVerifyPaymentPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final SeparatedEditText passwordInput;

  @NonNull
  public final TextView titleText;

  private ActivityVerifyPaymentPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull SeparatedEditText passwordInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is the view to pass to setContentView or to
    // return as a fragment's view.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPaymentPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPaymentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so inflate returns the layout's own
    // root and not parent; parent only supplies the layout params. Attaching is then done by hand,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_payment_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPaymentPwdBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      SeparatedEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityVerifyPaymentPwdBinding((LinearLayout) rootView, backButton, passwordInput, titleText);
    }
    // Reached only through a break. For example, if password_input is absent, id still holds
    // R.id.password_input, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
