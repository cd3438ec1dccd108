/*
 * Gives typed access to six views of dialog_app_apy: a close image, amount text, coin icon, coin
 * logo, coin type text and a SeparatedEditText password input. inflate creates the layout and
 * sends its root to bind, which resolves the ids in field order and throws a NullPointerException
 * naming the first one it cannot find.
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
 * Typed view references for dialog_app_apy. Every field is non-null once bind returns.
 */
public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinTypeText;

  /**
   * Declared as SeparatedEditText, so the layout element password_input must be that class or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeparatedEditText passwordInput;

  /**
   * bind is the only caller, and only after all six lookups have returned non-null.
   */
  private PayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView amountText, @NonNull ImageView coinIcon, @NonNull ImageView coinLogo, @NonNull TextView coinTypeText, @NonNull SeparatedEditText passwordInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.amountText = amountText;
    this.coinIcon = coinIcon;
    this.coinLogo = coinLogo;
    this.coinTypeText = coinTypeText;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the inflated root; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_apy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path with id naming it, skipping the lookups after
    // it.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = rootView.findViewById(id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coin_logo;
      ImageView coinLogo = rootView.findViewById(id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coin_type_text;
      TextView coinTypeText = rootView.findViewById(id);
      if (coinTypeText == null) {
        break missingId;
      }

      id = R.id.password_input;
      SeparatedEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; argument order must follow the constructor's.
      return new PayDialogBinding((LinearLayout) rootView, closeButton, amountText, coinIcon, coinLogo, coinTypeText, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
