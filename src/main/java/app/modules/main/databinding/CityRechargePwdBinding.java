/*
 * Exposes six views of dialog_city_recharge_pwd as typed fields: a close image, title text, two
 * pay-way images, a pay-way name text and a SeparatedEditText password input. inflate creates the
 * layout, attaches it only on request, and hands the root to bind, which checks the ids in field
 * order and throws on the first one absent.
 */
package app.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Typed view references for dialog_city_recharge_pwd. Every field is non-null once bind returns.
 */
public final class CityRechargePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView payWayIcon;

  @NonNull
  public final ImageView payWayLogo;

  @NonNull
  public final TextView payWayName;

  /**
   * The library SeparatedEditText type; the element with id password_input must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SeparatedEditText passwordInput;

  /**
   * Only bind calls this, after every lookup succeeds; arguments follow the field order.
   */
  private CityRechargePwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull ImageView payWayIcon, @NonNull ImageView payWayLogo, @NonNull TextView payWayName, @NonNull SeparatedEditText passwordInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.payWayIcon = payWayIcon;
    this.payWayLogo = payWayLogo;
    this.payWayName = payWayName;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityRechargePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityRechargePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city_recharge_pwd, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the inflated root, not the parent, as what bind receives; it needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityRechargePwdBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the code after this block knows which view was not
    // found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pay_way_icon;
      ImageView payWayIcon = rootView.findViewById(id);
      if (payWayIcon == null) {
        break missingId;
      }

      id = R.id.pay_way_logo;
      ImageView payWayLogo = rootView.findViewById(id);
      if (payWayLogo == null) {
        break missingId;
      }

      id = R.id.pay_way_name;
      TextView payWayName = rootView.findViewById(id);
      if (payWayName == null) {
        break missingId;
      }

      id = R.id.password_input;
      SeparatedEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other class throws
      // ClassCastException.
      return new CityRechargePwdBinding((LinearLayout) rootView, closeButton, titleText, payWayIcon, payWayLogo, payWayName, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
