/*
 * Wraps the inflated login layout tree and holds typed references to the six child views it needs,
 * among them a custom planet view and an agreement checkbox. The inflate variants build the tree
 * and pass its root to bind. bind checks each id in the order the fields are declared and either
 * constructs the instance or throws, naming the first missing id. The root must be a LinearLayout.
 */
package app.module.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;
import me.haowen.soulplanet.view.SoulPlanetsView;

/**
 * Typed view references for activity_login. Every field is non-null once bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The lookup assigns to SoulPlanetsView, so the layout must declare this id on that widget class
   * or a subclass of it.
   */
  @NonNull
  public final SoulPlanetsView planetView;

  /**
   * Typed as CheckBox, so callers can read or set the checked state directly without a cast.
   */
  @NonNull
  public final CheckBox cbAgreement;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin, @NonNull TextView btnPhoneLogin, @NonNull ImageView ivClose, @NonNull TextView tvAgreement, @NonNull SoulPlanetsView planetView, @NonNull CheckBox cbAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.ivClose = ivClose;
    this.tvAgreement = tvAgreement;
    this.planetView = planetView;
    this.cbAgreement = cbAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view; the parent, when
    // given, only supplies layout params until it is added by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // A null lookup breaks to the throw after this block; only a full pass returns from inside it.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      TextView btnPhoneLogin = rootView.findViewById(id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.planet_view;
      // A view of another class under planet_view fails here with a ClassCastException, not with
      // the missing-id error.
      SoulPlanetsView planetView = rootView.findViewById(id);
      if (planetView == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      // All six views were found; the root cast throws if the top view is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnPhoneLogin, ivClose, tvAgreement, planetView, cbAgreement);
    }
    // Turns the last id tried into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
