/*
 * Wraps the dialog_notice_setting layout so callers reach its cancel layout, setting button, close
 * image, second image and hint text through typed final fields instead of searching the tree. Both
 * inflate overloads and a direct bind call end in bind. bind checks the five child ids in a fixed
 * order and either builds the binding or throws. Since every field is final and set once in the
 * private constructor, a binding never switches to another view tree.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class DialogNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final QMUILinearLayout btnCancel;

  @NonNull
  public final QMUIRoundButton btnSetting;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivLable;

  @NonNull
  public final TextView tvHint;

  private DialogNoticeSettingBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull QMUILinearLayout btnCancel, @NonNull QMUIRoundButton btnSetting,
      @NonNull ImageView imgClose, @NonNull ImageView ivLable, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetting = btnSetting;
    this.imgClose = imgClose;
    this.ivLable = ivLable;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given, so the parent only supplies
    // layout parameters and the call returns the layout's own root; with true, LayoutInflater
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_notice_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QMUILinearLayout btnCancel = (QMUILinearLayout) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      QMUIRoundButton btnSetting = (QMUIRoundButton) rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_lable;
      ImageView ivLable = (ImageView) rootView.findViewById(id);
      if (ivLable == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reaching this line means all five ids were found; the cast still throws ClassCastException
      // if the root view is not a QMUIRoundRelativeLayout.
      return new DialogNoticeSettingBinding((QMUIRoundRelativeLayout) rootView, btnCancel,
          btnSetting, imgClose, ivLable, tvHint);
    }
    // For example, if btn_cancel is found but btn_setting is not, id still holds R.id.btn_setting,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
