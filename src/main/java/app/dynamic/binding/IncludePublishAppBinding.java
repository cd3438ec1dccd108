package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;

/**
 * Typed view references for include_publish_app. Every field is non-null once bind returns.
 */
public final class IncludePublishAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPublishApp;

  @NonNull
  public final ImageView ivAppPlaceholder;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final ImageView ivDeleteApp;

  @NonNull
  public final ImageView layoutRedPacket;

  private IncludePublishAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPublishApp, @NonNull ImageView ivAppPlaceholder, @NonNull ImageView ivAppLogo, @NonNull TextView tvAppTitle, @NonNull TextView tvAppDesc, @NonNull ImageView ivDeleteApp, @NonNull ImageView layoutRedPacket) {
    this.rootView = rootView;
    this.layoutPublishApp = layoutPublishApp;
    this.ivAppPlaceholder = ivAppPlaceholder;
    this.ivAppLogo = ivAppLogo;
    this.tvAppTitle = tvAppTitle;
    this.tvAppDesc = tvAppDesc;
    this.ivDeleteApp = ivDeleteApp;
    this.layoutRedPacket = layoutRedPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePublishAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePublishAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_publish_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePublishAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_publish_app;
      LinearLayout layoutPublishApp = rootView.findViewById(id);
      if (layoutPublishApp == null) {
        break missingId;
      }

      id = R.id.iv_app_placeholder;
      ImageView ivAppPlaceholder = rootView.findViewById(id);
      if (ivAppPlaceholder == null) {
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

      id = R.id.tv_app_desc;
      TextView tvAppDesc = rootView.findViewById(id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.iv_delete_app;
      ImageView ivDeleteApp = rootView.findViewById(id);
      if (ivDeleteApp == null) {
        break missingId;
      }

      id = R.id.layout_red_packet;
      ImageView layoutRedPacket = rootView.findViewById(id);
      if (layoutRedPacket == null) {
        break missingId;
      }

      return new IncludePublishAppBinding((LinearLayout) rootView, layoutPublishApp, ivAppPlaceholder, ivAppLogo, tvAppTitle, tvAppDesc, ivDeleteApp, layoutRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
