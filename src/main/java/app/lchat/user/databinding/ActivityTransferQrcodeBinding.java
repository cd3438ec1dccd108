/*
 * Inflates or binds activity_transfer_qrcode and keeps typed references to eight child views: four
 * TextViews named as buttons, a LinearLayout container, a name TextView and two ImageViews. bind
 * checks them in order and throws a NullPointerException naming the first missing id. A root that
 * is not a LinearLayout throws ClassCastException.
 */
package app.lchat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_transfer_qrcode. Every field is non-null once bind returns.
 */
public final class ActivityTransferQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView loadingButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final TextView nameText;

  /**
   * There are two ImageViews: qrImageView from R.id.qr_image_view and qrPreviewView from
   * R.id.qr_preview_view. Both must exist in the layout.
   */
  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final ImageView qrPreviewView;

  private ActivityTransferQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView saveButton, @NonNull TextView loadingButton, @NonNull TextView shareButton, @NonNull LinearLayout qrContainer, @NonNull TextView nameText, @NonNull ImageView qrImageView, @NonNull ImageView qrPreviewView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.loadingButton = loadingButton;
    this.shareButton = shareButton;
    this.qrContainer = qrContainer;
    this.nameText = nameText;
    this.qrImageView = qrImageView;
    this.qrPreviewView = qrPreviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent supplies LayoutParams and layout_ attributes
    // on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs. attachToParent
    // then decides whether addView puts it into parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_transfer_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferQrcodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.loading_button;
      TextView loadingButton = rootView.findViewById(id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.qr_container;
      // The assignment casts to LinearLayout, so a qr_container of another view type throws
      // ClassCastException before the null check.
      LinearLayout qrContainer = rootView.findViewById(id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.qr_image_view;
      ImageView qrImageView = rootView.findViewById(id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.qr_preview_view;
      ImageView qrPreviewView = rootView.findViewById(id);
      if (qrPreviewView == null) {
        break missingId;
      }

      // Reached only when all eight ids resolved, in the order back, save, loading, share,
      // container, name, image, preview.
      return new ActivityTransferQrcodeBinding((LinearLayout) rootView, backButton, saveButton, loadingButton, shareButton, qrContainer, nameText, qrImageView, qrPreviewView);
    }
    // Turns the failing id into its package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/qr_preview_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
