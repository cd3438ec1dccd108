/*
 * Binds layout_publish_options into seven fields: b a LinearLayout, c to f ImageViews, g and h
 * TextViews. It covers the same ids as LayoutPublishOptionsBinding but looks them up in a
 * different order, so when several are missing the reported id can differ between the two. u and v
 * call w.bind on their include's root, making this the failure point for any view missing inside
 * it.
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
public final class w implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  private w(@NonNull LinearLayout rootView, @NonNull LinearLayout b, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f, @NonNull TextView g, @NonNull TextView h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static w inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static w inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_publish_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static w bind(@NonNull View rootView) {
    int id;
    // Order here is btn_promote_app, btn_red_packet, iv_default_icon, iv_remove_app, iv_app_logo,
    // tv_app_subtitle, tv_app_title. For example, if btn_red_packet and iv_app_logo are both
    // absent, the message names btn_red_packet.
    missingId: {
      id = R.id.btn_promote_app;
      LinearLayout b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.btn_red_packet;
      ImageView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.iv_default_icon;
      ImageView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.iv_remove_app;
      ImageView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tv_app_subtitle;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      // The cast requires the bound root, which may be an include's root from u or v, to be a
      // LinearLayout.
      return new w((LinearLayout) rootView, b, c, d, e, f, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
