/*
 * Gives typed access to the dialog_publish layout: a close image and four groups, each of a
 * LinearLayout, an image and a label, under a RelativeLayout root. inflate builds the tree and
 * hands it to bind, which looks up all thirteen views and throws NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.provider.R;

/**
 * Holds the views of dialog_publish.
 */
public final class PublishDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * firstItem, dynamicButton and firstLabel form the first of four LinearLayout, ImageView and
   * TextView triples; the other three follow the same order.
   */
  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final ImageView dynamicButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final ImageView appButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout thirdItem;

  @NonNull
  public final ImageView redPacketButton;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout fourthItem;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PublishDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout firstItem, @NonNull ImageView dynamicButton, @NonNull TextView firstLabel, @NonNull LinearLayout secondItem, @NonNull ImageView appButton, @NonNull TextView secondLabel, @NonNull LinearLayout thirdItem, @NonNull ImageView redPacketButton, @NonNull TextView thirdLabel, @NonNull LinearLayout fourthItem, @NonNull ImageView videoButton, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstItem = firstItem;
    this.dynamicButton = dynamicButton;
    this.firstLabel = firstLabel;
    this.secondItem = secondItem;
    this.appButton = appButton;
    this.secondLabel = secondLabel;
    this.thirdItem = thirdItem;
    this.redPacketButton = redPacketButton;
    this.thirdLabel = thirdLabel;
    this.fourthItem = fourthItem;
    this.videoButton = videoButton;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; addView below does it when asked, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before findViewById, and on the first null the break leaves the block
    // with id naming that view. For example, if app_button is missing, the message names
    // app_button and the seven later views are not searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_item;
      LinearLayout firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.dynamic_button;
      ImageView dynamicButton = rootView.findViewById(id);
      if (dynamicButton == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_item;
      LinearLayout secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.app_button;
      ImageView appButton = rootView.findViewById(id);
      if (appButton == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_item;
      LinearLayout thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.red_packet_button;
      ImageView redPacketButton = rootView.findViewById(id);
      if (redPacketButton == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      LinearLayout fourthItem = rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PublishDialogBinding((RelativeLayout) rootView, closeButton, firstItem, dynamicButton, firstLabel, secondItem, appButton, secondLabel, thirdItem, redPacketButton, thirdLabel, fourthItem, videoButton, fourthLabel);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither inflate nor bind declares it and callers need
    // no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
