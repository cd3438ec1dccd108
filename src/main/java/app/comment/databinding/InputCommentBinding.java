package app.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.daltero.comment.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Views within the layout dialog_input_comment.xml
 */
public final class InputCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view for layout dialog_input_comment.xml
   */
  @NonNull
  public final QMUIRoundButton sendButton;

  @NonNull
  public final AppCompatEditText inputEditText;

  /**
   * Private. Instances come only from bind, after every required view has been found.
   */
  private InputCommentBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton sendButton, @NonNull AppCompatEditText inputEditText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static InputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static InputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root rather than the parent. The
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy from the specified root view.
   */
  @NonNull
  public static InputCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first id not found is the one named in the exception. A
    // view that is found but has another type fails with ClassCastException on assignment instead.
    missingId: {
      id = R.id.btn_send_comment;
      QMUIRoundButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new InputCommentBinding((LinearLayout) rootView, sendButton, inputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
