/*
 * View binding for activity_splash. inflate builds the layout, and bind collects the ad container,
 * icon, detail layout and title text, keeping the RelativeLayout root. Views are looked up in that
 * order, and the first missing one ends the lookup with a NullPointerException that names its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.DalteRo.citybei.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adControlLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView titleText;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adControlLayout, @NonNull ImageView icon,
      @NonNull LinearLayout detailLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adControlLayout = adControlLayout;
    this.icon = icon;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only on request, so a null parent
    // works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out with id holding the offending id, so one throw below covers
    // every view.
    missingId: {
      id = R.id.fl_ad_control;
      FrameLayout adControlLayout = rootView.findViewById(id);
      if (adControlLayout == null) {
        break missingId;
      }

      // Only this id comes from com.fenvetro.app.R; the others use this module's R.
      id = com.fenvetro.app.R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      // The title text is found under id tv_icon, so the field name and the id differ. Only the id
      // has to match the layout.
      id = R.id.tv_icon;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, adControlLayout, icon,
          detailLayout, titleText);
    }
    // Converts the id that failed into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
