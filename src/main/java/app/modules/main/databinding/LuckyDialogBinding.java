/*
 * Holds the two SVGAImageView children of dialog_app_lucky, background_svga and animation_svga,
 * under a LinearLayout root. inflate builds the layout and calls bind, which resolves both by id,
 * background first, and throws a NullPointerException naming the first one that is absent.
 */
package app.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.app.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed view references for dialog_app_lucky. Every field is non-null once bind returns.
 */
public final class LuckyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From the SVGA player library; no animation is loaded or started by this class.
   */
  @NonNull
  public final SVGAImageView backgroundSvga;

  @NonNull
  public final SVGAImageView animationSvga;

  private LuckyDialogBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView backgroundSvga, @NonNull SVGAImageView animationSvga) {
    this.rootView = rootView;
    this.backgroundSvga = backgroundSvga;
    this.animationSvga = animationSvga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.dialog_app_lucky, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup for the message below.
    missingId: {
      id = R.id.background_svga;
      SVGAImageView backgroundSvga = rootView.findViewById(id);
      if (backgroundSvga == null) {
        break missingId;
      }

      id = R.id.animation_svga;
      SVGAImageView animationSvga = rootView.findViewById(id);
      if (animationSvga == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or the cast throws.
      return new LuckyDialogBinding((LinearLayout) rootView, backgroundSvga, animationSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
