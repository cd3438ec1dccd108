/*
 * Inflates or binds activity_transfer and holds typed references to twelve of its views: seven
 * TextViews, two EditTexts, two ImageViews and one LinearLayout. inflate delegates to bind, which
 * finds every id under the root in a fixed order. If one is absent, bind throws a
 * NullPointerException naming it, so a caller gets either all twelve references or none. The root
 * itself is cast to LinearLayout and returned by getRoot.
 */
package app.lchat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_transfer. Every field is non-null once bind returns.
 */
public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  /**
   * The only LinearLayout child held here, found under R.id.coin_select_layout.
   */
  @NonNull
  public final LinearLayout coinSelectLayout;

  @NonNull
  public final TextView transferButton;

  /**
   * One of two EditTexts: searchEdit comes from R.id.search_edit and inputEdit from
   * R.id.input_edit, so they must not be swapped when reading user input.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView coinLogoImage;

  @NonNull
  public final TextView coinNameText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView minerFeeText;

  @NonNull
  public final EditText inputEdit;

  private ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull LinearLayout coinSelectLayout, @NonNull TextView transferButton, @NonNull EditText searchEdit, @NonNull ImageView coinLogoImage, @NonNull TextView coinNameText, @NonNull TextView balanceText, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView idText, @NonNull TextView minerFeeText, @NonNull EditText inputEdit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.coinSelectLayout = coinSelectLayout;
    this.transferButton = transferButton;
    this.searchEdit = searchEdit;
    this.coinLogoImage = coinLogoImage;
    this.coinNameText = coinNameText;
    this.balanceText = balanceText;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.minerFeeText = minerFeeText;
    this.inputEdit = inputEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root itself; with true,
    // the inflater would return the parent instead. Attaching is then done by addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coin_select_layout;
      // The generic findViewById is cast to LinearLayout on assignment. A coin_select_layout of
      // another view type therefore throws ClassCastException before the null check.
      LinearLayout coinSelectLayout = rootView.findViewById(id);
      if (coinSelectLayout == null) {
        break missingId;
      }

      id = R.id.transfer_button;
      TextView transferButton = rootView.findViewById(id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.coin_logo_image;
      ImageView coinLogoImage = rootView.findViewById(id);
      if (coinLogoImage == null) {
        break missingId;
      }

      id = R.id.coin_name_text;
      TextView coinNameText = rootView.findViewById(id);
      if (coinNameText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.miner_fee_text;
      TextView minerFeeText = rootView.findViewById(id);
      if (minerFeeText == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null views; the root cast to LinearLayout
      // can still throw ClassCastException.
      return new ActivityTransferBinding((LinearLayout) rootView, backButton, coinSelectLayout, transferButton, searchEdit, coinLogoImage, coinNameText, balanceText, avatarImage, nicknameText, idText, minerFeeText, inputEdit);
    }
    // The resource name of the first id that failed. For example, it is the entry for
    // R.id.miner_fee_text if every earlier view was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
