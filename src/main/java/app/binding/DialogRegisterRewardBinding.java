/*
 * Binds the reward dialog layout to typed fields: a frame root holding a start control, a rounded
 * logo image and a content text. inflate builds the view tree and passes the root to bind. bind
 * resolves the three children in order and throws on the first missing one, so a returned binding
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.DalteRo.citybei.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogRegisterRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any widget the layout puts under btn_start satisfies the lookup.
   */
  @NonNull
  public final View btnStart;

  @NonNull
  public final QMUIRadiusImageView ivIconLogo;

  @NonNull
  public final TextView tvContent;

  private DialogRegisterRewardBinding(@NonNull FrameLayout rootView, @NonNull View btnStart,
      @NonNull QMUIRadiusImageView ivIconLogo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivIconLogo = ivIconLogo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, delegating to the three-argument overload.
   */
  @NonNull
  public static DialogRegisterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root even though it is passed false here. It is only
   * attached afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogRegisterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the first view not found, and the code after the block turns that
    // id into the error message.
    missingId: {
      id = R.id.btn_start;
      View btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_icon_logo;
      QMUIRadiusImageView ivIconLogo = rootView.findViewById(id);
      if (ivIconLogo == null) {
        break missingId;
      }

      // The content text id is taken from another module's R class, not the one imported here. The
      // layout must use that exact id.
      id = com.velradex.core.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogRegisterRewardBinding((FrameLayout) rootView, btnStart, ivIconLogo,
          tvContent);
    }
    // getResourceName yields the full resource name, so the exception names the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
