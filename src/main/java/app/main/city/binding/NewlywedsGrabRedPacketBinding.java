/*
 * Binds the dialog_newlyweds_grab_red_packet layout to a TextView and an ImageView under a
 * LinearLayout root. inflate creates the tree and calls bind. bind looks up newlyweds_button and
 * then newlyweds_hand, and passes both to the private constructor only when both exist.
 */
package app.main.city.binding;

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

/**
 * Typed view references for dialog_newlyweds_grab_red_packet. Every field is non-null once bind returns.
 */
public final class NewlywedsGrabRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView d;

  private NewlywedsGrabRedPacketBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull ImageView d) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static NewlywedsGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewlywedsGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_newlyweds_grab_red_packet, parent, false);
    if (attachToParent) {
      // Attaches by hand; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewlywedsGrabRedPacketBinding bind(@NonNull View rootView) {
    // id records the lookup in progress: newlyweds_button is checked first, then newlyweds_hand,
    // and the first one missing is named.
    int id;
    missingId: {
      id = R.id.newlyweds_button;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.newlyweds_hand;
      ImageView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NewlywedsGrabRedPacketBinding((LinearLayout) rootView, b, d);
    }
    // Example: with newlyweds_hand missing, the button lookup passes and the message names
    // newlyweds_hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
