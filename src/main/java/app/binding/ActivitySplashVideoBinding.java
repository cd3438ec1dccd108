/*
 * View binding for activity_splash_video. inflate builds the layout and bind looks up the next
 * button, the video player and the tip text, keeping them with the RelativeLayout root. A missing
 * view stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.DalteRo.citybei.R;
import com.dueeeke.videoplayer.player.VideoView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySplashVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton nextButton;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tipText;

  private ActivitySplashVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton nextButton, @NonNull VideoView player, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.player = player;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added only if requested, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_splash_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out here, with id left set to the failing id.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // The tipText field is bound to id tv1. Renaming the field does not affect the lookup, but
      // the id must match the layout.
      id = R.id.tv1;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashVideoBinding((RelativeLayout) rootView, nextButton, player, tipText);
    }
    // The missing id becomes its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
