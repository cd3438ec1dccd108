package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;

/**
 * Typed view references for fragment_release_option. Every field is non-null once bind returns.
 */
public final class FragmentReleaseOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExposureNum;

  @NonNull
  public final TextView tvAccurateType;

  @NonNull
  public final ImageView ivExposureHelp;

  @NonNull
  public final IncludePublishAppBinding includePublishApp;

  private FragmentReleaseOptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvExposureNum, @NonNull TextView tvAccurateType, @NonNull ImageView ivExposureHelp, @NonNull IncludePublishAppBinding includePublishApp) {
    this.rootView = rootView;
    this.rvExposureNum = rvExposureNum;
    this.tvAccurateType = tvAccurateType;
    this.ivExposureHelp = ivExposureHelp;
    this.includePublishApp = includePublishApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_release_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_exposure_num;
      RecyclerView rvExposureNum = rootView.findViewById(id);
      if (rvExposureNum == null) {
        break missingId;
      }

      id = R.id.tv_accurate_type;
      TextView tvAccurateType = rootView.findViewById(id);
      if (tvAccurateType == null) {
        break missingId;
      }

      id = R.id.iv_exposure_help;
      ImageView ivExposureHelp = rootView.findViewById(id);
      if (ivExposureHelp == null) {
        break missingId;
      }

      id = R.id.include_publish_app_view;
      View includePublishAppView = rootView.findViewById(id);
      if (includePublishAppView == null) {
        break missingId;
      }
      IncludePublishAppBinding includePublishApp = IncludePublishAppBinding.bind(includePublishAppView);

      return new FragmentReleaseOptionBinding((LinearLayout) rootView, rvExposureNum, tvAccurateType, ivExposureHelp, includePublishApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
