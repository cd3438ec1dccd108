/*
 * Inflates the activity_simple_player layout and binds its back ImageView and the VideoView player
 * under a RelativeLayout root. Both inflate overloads hand the inflated view to bind. bind looks
 * up iv_back and then player, and returns a binding only if both exist.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.fenvetro.video.R;

public final class SimplePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  private SimplePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull VideoView player) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attachToParent true then adds
    // it, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_simple_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked after iv_back, so when both views are missing the exception names iv_back.
      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      return new SimplePlayerBinding((RelativeLayout) rootView, ivBack, player);
    }
    // Reached only through a break, with id holding the failed lookup; the resource name turns
    // that integer into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
