/*
 * Binds nine views of the activity_edit_pay_pwd layout (three EditTexts, two CheckBoxes, three
 * TextViews and an ImageView) to public final fields. The two inflate overloads load the layout,
 * optionally attach it to a parent, and hand the root to bind. Since the constructor is private,
 * bind is the only way to get an instance. Each field is fixed once set, so a new binding is
 * needed if the view tree is inflated again.
 */
package com.fenvetro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_edit_pay_pwd. Every field is non-null once bind returns.
 */
public final class ActivityEditPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Both CheckBox fields are plain references; nothing here links their checked state to the
   * password fields' input types.
   */
  @NonNull
  public final CheckBox cbShowPwd;

  @NonNull
  public final CheckBox cbShowConfirmPwd;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditPayPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd, @NonNull EditText etConfirmPwd, @NonNull EditText etCode, @NonNull TextView btnSubmit, @NonNull ImageView ivBack, @NonNull TextView tvSendCode, @NonNull CheckBox cbShowPwd, @NonNull CheckBox cbShowConfirmPwd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etCode = etCode;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.tvSendCode = tvSendCode;
    this.cbShowPwd = cbShowPwd;
    this.cbShowConfirmPwd = cbShowConfirmPwd;
    this.tvTitle = tvTitle;
  }

  /**
   * Declares LinearLayout, a narrower return type than ViewBinding's View, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params. Attaching is left to addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPayPwdBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.et_pwd;
      // findViewById is generic, so a view with this id but a type other than EditText fails here
      // with ClassCastException rather than returning null.
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.cb_show_pwd;
      CheckBox cbShowPwd = rootView.findViewById(id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.cb_show_confirm_pwd;
      CheckBox cbShowConfirmPwd = rootView.findViewById(id);
      if (cbShowConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityEditPayPwdBinding((LinearLayout) rootView, etPwd, etConfirmPwd, etCode, btnSubmit, ivBack, tvSendCode, cbShowPwd, cbShowConfirmPwd, tvTitle);
    }
    // id holds the lookup that failed; for example, it is R.id.et_code if et_pwd and
    // et_confirm_pwd were found. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
