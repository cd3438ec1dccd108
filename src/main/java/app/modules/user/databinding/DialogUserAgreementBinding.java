/*
 * Gives typed access to the dialog_user_agreement layout: a LinearLayout root with disagree and
 * agree buttons as TextViews and a content TextView. Creation always flows through bind, whether
 * the caller inflates fresh or passes an existing view, and bind fails with a NullPointerException
 * naming the first id it cannot find.
 */
package app.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_user_agreement. Every field is non-null once bind returns.
 */
public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the already-checked views; the order of the parameters matches the order in which bind
   * looks them up.
   */
  private DialogUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDisagree, @NonNull TextView btnAgree, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnDisagree = btnDisagree;
    this.btnAgree = btnAgree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping
    // construction; only a complete set of views reaches the return.
    missingId: {
      id = R.id.btn_disagree;
      TextView btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogUserAgreementBinding((LinearLayout) rootView, btnDisagree, btnAgree, tvContent);
    }
    // Turns the int id into its resource name for the message, e.g. a layout lacking tv_content
    // yields a name ending in "id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
