/*
 * Gives typed access to the dialog_redpacket_strategy layout: a close image and four text views
 * (content plus three buttons) under a LinearLayout root. bind looks them up in field order and
 * throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.provider.R;

/**
 * Holds the views of dialog_redpacket_strategy.
 */
public final class RedPacketStrategyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView memberButton;

  @NonNull
  public final TextView releaseButton;

  /**
   * Private; bind is the only path that builds an instance, after all five lookups succeed.
   */
  private RedPacketStrategyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView contentText, @NonNull TextView inviteButton, @NonNull TextView memberButton, @NonNull TextView releaseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.inviteButton = inviteButton;
    this.memberButton = memberButton;
    this.releaseButton = releaseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketStrategyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketStrategyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, so a null parent
    // then throws.
    View root = inflater.inflate(R.layout.dialog_redpacket_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketStrategyDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor with id left at the failing view. If
    // invite_button is absent, for example, member_button and release_button are never searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.invite_button;
      TextView inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.member_button;
      TextView memberButton = rootView.findViewById(id);
      if (memberButton == null) {
        break missingId;
      }

      id = R.id.release_button;
      TextView releaseButton = rootView.findViewById(id);
      if (releaseButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RedPacketStrategyDialogBinding((LinearLayout) rootView, closeButton, contentText, inviteButton, memberButton, releaseButton);
    }
    // getResourceName converts the int id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
