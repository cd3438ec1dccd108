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
 * Typed view references for fragment_release_app. Every field is non-null once bind returns.
 */
public final class FragmentReleaseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutSwitchTab;

  @NonNull
  public final IncludePublishAppBinding includePublishApp;

  private FragmentReleaseAppBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutSwitchTab, @NonNull IncludePublishAppBinding includePublishApp) {
    this.rootView = rootView;
    this.layoutSwitchTab = layoutSwitchTab;
    this.includePublishApp = includePublishApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_release_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_switch_tab;
      TextView layoutSwitchTab = rootView.findViewById(id);
      if (layoutSwitchTab == null) {
        break missingId;
      }

      id = R.id.include_publish_app_view;
      View includePublishAppView = rootView.findViewById(id);
      if (includePublishAppView == null) {
        break missingId;
      }
      IncludePublishAppBinding includePublishApp = IncludePublishAppBinding.bind(includePublishAppView);

      return new FragmentReleaseAppBinding((LinearLayout) rootView, layoutSwitchTab, includePublishApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
