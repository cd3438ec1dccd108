/*
 * Binds the send_bank_sms layout to six views: a back icon, send-code text, submit and resend
 * buttons, and phone and code input fields. inflate creates the tree and passes it to bind. bind
 * resolves each id in order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package app.main.user.databinding;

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
 * Typed view references for send_bank_sms. Every field is non-null once bind returns.
 */
public final class SendBankSMSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  private SendBankSMSBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvSendCode, @NonNull TextView btnSubmit, @NonNull TextView btnResend, @NonNull EditText etPhone, @NonNull EditText etCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSendCode = tvSendCode;
    this.btnSubmit = btnSubmit;
    this.btnResend = btnResend;
    this.etPhone = etPhone;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout root each call, for setContentView.
    return rootView;
  }

  @NonNull
  public static SendBankSMSBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendBankSMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout root; parent, when given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.send_bank_sms, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendBankSMSBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // An id found on a view that is not an EditText throws ClassCastException at this
      // assignment.
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // All six references are non-null here; the cast requires a LinearLayout root.
      return new SendBankSMSBinding((LinearLayout) rootView, ivBack, tvSendCode, btnSubmit, btnResend, etPhone, etCode);
    }
    // Example: if et_code is absent, the first five lookups pass, id holds R.id.et_code, and the
    // message names et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
