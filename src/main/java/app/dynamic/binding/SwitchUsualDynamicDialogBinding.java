package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;

/**
 * Typed view references for dialog_switch_usual_dynamic. Every field is non-null once bind returns.
 */
public final class SwitchUsualDynamicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnImage;

  @NonNull
  public final TextView btnVideo;

  private SwitchUsualDynamicDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnImage, @NonNull TextView btnVideo) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnVideo = btnVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchUsualDynamicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchUsualDynamicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_usual_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchUsualDynamicDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_image;
      TextView btnImage = rootView.findViewById(id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      return new SwitchUsualDynamicDialogBinding((LinearLayout) rootView, btnImage, btnVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
