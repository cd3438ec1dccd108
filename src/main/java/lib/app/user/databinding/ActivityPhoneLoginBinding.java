/*
 * Typed references to the views of activity_phone_login, with a LinearLayout root. The inflate
 * overloads create the layout and hand its root to bind. bind looks up each required id beneath
 * that root and passes them all to the private constructor. If any lookup returns null, it throws
 * a NullPointerException that names the id.
 */
package lib.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_phone_login. Every field is non-null once bind returns.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final EditText codeEdit;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView sendCodeText, @NonNull EditText phoneEdit, @NonNull TextView loginButton, @NonNull TextView bindButton, @NonNull TextView agreementText, @NonNull CheckBox agreementCheck, @NonNull EditText codeEdit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sendCodeText = sendCodeText;
    this.phoneEdit = phoneEdit;
    this.loginButton = loginButton;
    this.bindButton = bindButton;
    this.agreementText = agreementText;
    this.agreementCheck = agreementCheck;
    this.codeEdit = codeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root; the parent only shapes the
    // root's layout parameters and is added to below.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // A true flag with a null parent throws here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // Each break skips the return and lands on the exception code; each lookup assigns to a typed
    // local, so a wrong view class throws ClassCastException instead.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = rootView.findViewById(id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.bind_button;
      TextView bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      CheckBox agreementCheck = rootView.findViewById(id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eight lookups
      // have passed.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, backButton, sendCodeText, phoneEdit, loginButton, bindButton, agreementText, agreementCheck, codeEdit);
    }
    // Resolves the id that failed last into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
