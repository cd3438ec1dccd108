/*
 * Binds the layout_publish_options layout into seven typed fields under a LinearLayout root: a
 * LinearLayout, three ImageViews, two TextViews and one more ImageView. bind is the one place that
 * resolves views. inflate delegates to it, and PublishMenuBinding calls it directly on the view
 * found at its include id, so a view missing here also makes that outer bind fail.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for layout_publish_options. Every field is non-null once bind returns.
 */
public final class LayoutPublishOptionsBinding implements ViewBinding {
  /**
   * When bound through PublishMenuBinding this is the root of the included layout; bind's cast
   * requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPromoteApp;

  @NonNull
  public final ImageView ivDefaultIcon;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvAppSubtitle;

  @NonNull
  public final ImageView ivRemoveApp;

  @NonNull
  public final ImageView btnRedPacket;

  private LayoutPublishOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPromoteApp, @NonNull ImageView ivDefaultIcon, @NonNull ImageView ivAppLogo, @NonNull TextView tvAppTitle, @NonNull TextView tvAppSubtitle, @NonNull ImageView ivRemoveApp, @NonNull ImageView btnRedPacket) {
    this.rootView = rootView;
    this.btnPromoteApp = btnPromoteApp;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivAppLogo = ivAppLogo;
    this.tvAppTitle = tvAppTitle;
    this.tvAppSubtitle = tvAppSubtitle;
    this.ivRemoveApp = ivRemoveApp;
    this.btnRedPacket = btnRedPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back and goes to bind; parent, if
    // given, only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.layout_publish_options, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and the first null breaks out with id still set to that
    // view's id. Example: if btn_promote_app and iv_default_icon are found but iv_app_logo is
    // absent, the error names :id/iv_app_logo and later views are not searched.
    missingId: {
      id = R.id.btn_promote_app;
      LinearLayout btnPromoteApp = rootView.findViewById(id);
      if (btnPromoteApp == null) {
        break missingId;
      }

      id = R.id.iv_default_icon;
      ImageView ivDefaultIcon = rootView.findViewById(id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_subtitle;
      TextView tvAppSubtitle = rootView.findViewById(id);
      if (tvAppSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_remove_app;
      ImageView ivRemoveApp = rootView.findViewById(id);
      if (ivRemoveApp == null) {
        break missingId;
      }

      id = R.id.btn_red_packet;
      ImageView btnRedPacket = rootView.findViewById(id);
      if (btnRedPacket == null) {
        break missingId;
      }

      return new LayoutPublishOptionsBinding((LinearLayout) rootView, btnPromoteApp, ivDefaultIcon, ivAppLogo, tvAppTitle, tvAppSubtitle, ivRemoveApp, btnRedPacket);
    }
    // Reached only through a break. The message uses the resource name rather than the bare
    // integer, so the failing layout entry is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
