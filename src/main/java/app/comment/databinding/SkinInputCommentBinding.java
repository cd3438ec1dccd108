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
 * Views within the layout dialog_skin_input_comment.xml
 */
public final class SkinInputCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view for layout dialog_skin_input_comment.xml
   */
  @NonNull
  public final QMUIRoundButton sendButton;

  @NonNull
  public final AppCompatEditText inputEditText;

  /**
   * Private. Only bind creates instances, and only once both views have been found.
   */
  private SkinInputCommentBinding(@NonNull LinearLayout rootView,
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
  public static SkinInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static SkinInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that root stays the inflated layout; inflating with
    // attach would hand back the parent instead.
    View root = inflater.inflate(R.layout.dialog_skin_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy from the specified root view.
   */
  @NonNull
  public static SkinInputCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Uses the same two ids as InputCommentBinding, so both layouts must declare btn_send_comment
    // and et_input.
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new SkinInputCommentBinding((LinearLayout) rootView, sendButton, inputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
