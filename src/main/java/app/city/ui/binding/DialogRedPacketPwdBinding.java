/*
 * Wraps the red packet password dialog's view tree in one object with typed references to its five
 * named child views, so callers need no repeated lookups or casts. Both inflate paths build the
 * tree and hand it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind resolves the ids in a fixed order and builds the instance through the private constructor.
 * It throws instead of returning a partial object when any id is absent.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for dialog_red_packet_pwd. Every field is non-null once bind returns.
 */
public final class DialogRedPacketPwdBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so outside code gets the top view but cannot
   * replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final SeparatedEditText pwdInput;

  private DialogRedPacketPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull ImageView ivLogo, @NonNull TextView tvPayName, @NonNull SeparatedEditText pwdInput) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivLogo = ivLogo;
    this.tvPayName = tvPayName;
    this.pwdInput = pwdInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the inflater uses parent only for layout
   * parameters, and then adds the view itself. Passing true with a null parent therefore fails at
   * addView.
   */
  @NonNull
  public static DialogRedPacketPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_packet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketPwdBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break out of the block still names the first missing view.
    // For example, it holds R.id.iv_logo if the close button and the title were found but the logo
    // was not.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.pwd_input;
      SeparatedEditText pwdInput = rootView.findViewById(id);
      if (pwdInput == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a LinearLayout
      // throws ClassCastException here.
      return new DialogRedPacketPwdBinding((LinearLayout) rootView, ivClose, tvTitle, ivLogo, tvPayName, pwdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
