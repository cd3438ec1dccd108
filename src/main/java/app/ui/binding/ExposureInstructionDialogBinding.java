/*
 * Holds the views of the dialog_exposure_instruction layout: a rounded container with a content
 * TextView and a cancel TextView. inflate builds the tree and hands it to bind, which checks
 * tv_cancel and then tv_content and throws with the resource name of the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ExposureInstructionDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  private ExposureInstructionDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposureInstructionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposureInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only provides LayoutParams, then optionally adds
    // the view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exposure_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposureInstructionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Because tv_cancel is checked first, a tree missing both views reports tv_cancel in the
    // message.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root must itself be a QMUIRoundLinearLayout, or this cast throws ClassCastException.
      return new ExposureInstructionDialogBinding((QMUIRoundLinearLayout) rootView, cancelText,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
