/*
 * Wraps the dialog_captcha layout, whose rounded frame holds one DXCaptchaView. inflate creates
 * the tree, and bind checks that this view exists before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dx.mobile.captcha.DXCaptchaView;
import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class CaptchaDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final DXCaptchaView captchaView;

  private CaptchaDialogBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull DXCaptchaView captchaView) {
    this.rootView = rootView;
    this.captchaView = captchaView;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only borrows layout params from parent. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaDialogBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup is checked inline, and id is
    // already set for the error message.
    int id = R.id.cv_captcha;
    DXCaptchaView captchaView = rootView.findViewById(id);
    if (captchaView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CaptchaDialogBinding((QMUIRoundFrameLayout) rootView, captchaView);
  }
}
