/*
 * Binds the fragment_app_popularize layout, a LinearLayout root with eight required children: an
 * ImageView, three LinearLayouts, a RecyclerView and three TextViews. The short inflate overload
 * forwards to the longer one. That overload inflates the layout, attaches it only on request and
 * delegates to bind. bind resolves each id in turn and constructs the binding only when none is
 * missing, so every public field of a returned binding refers to a view in the tree.
 */
package app.binding.edit;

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

import com.fenvetro.app.R;

public final class FragmentAppPopularizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView btnAddRedbag;

  /**
   * Bound from the id btn_app_popularizef, whose spelling differs from the field name. It is a
   * LinearLayout, not a Button, so click handling goes on the container itself.
   */
  @NonNull
  public final LinearLayout btnAppPopularize;

  @NonNull
  public final LinearLayout llExposureNum;

  @NonNull
  public final LinearLayout llIntelligentDelivery;

  /**
   * Only the view reference is held; this binding sets no layout manager or adapter, so those have
   * to come from the layout or from the code using the binding.
   */
  @NonNull
  public final RecyclerView rvExposureNum;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvExposureExplain;

  @NonNull
  public final TextView tvIntelligentDelivery;

  private FragmentAppPopularizeBinding(@NonNull LinearLayout root, @NonNull ImageView btnAddRedbag,
      @NonNull LinearLayout btnAppPopularize, @NonNull LinearLayout llExposureNum,
      @NonNull LinearLayout llIntelligentDelivery, @NonNull RecyclerView rvExposureNum,
      @NonNull TextView tvAppName, @NonNull TextView tvExposureExplain,
      @NonNull TextView tvIntelligentDelivery) {
    this.root = root;
    this.btnAddRedbag = btnAddRedbag;
    this.btnAppPopularize = btnAppPopularize;
    this.llExposureNum = llExposureNum;
    this.llIntelligentDelivery = llIntelligentDelivery;
    this.rvExposureNum = rvExposureNum;
    this.tvAppName = tvAppName;
    this.tvExposureExplain = tvExposureExplain;
    this.tvIntelligentDelivery = tvIntelligentDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAppPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). Passing a container to the other overload with false
    // instead lets the root's layout params come from that container without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_app_popularize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppPopularizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The block exits at the first null lookup with id still set to that view's id. Example: with
    // rv_exposure_num missing, the first four lookups succeed, the fifth breaks, and the message
    // holds the resource name of rv_exposure_num; the three TextViews are never searched.
    missingId: {
      id = R.id.btn_add_redbag;
      ImageView btnAddRedbag = rootView.findViewById(id);
      if (btnAddRedbag == null) {
        break missingId;
      }

      id = R.id.btn_app_popularizef;
      LinearLayout btnAppPopularize = rootView.findViewById(id);
      if (btnAppPopularize == null) {
        break missingId;
      }

      id = R.id.ll_exposure_num;
      LinearLayout llExposureNum = rootView.findViewById(id);
      if (llExposureNum == null) {
        break missingId;
      }

      id = R.id.ll_intelligent_delivery;
      LinearLayout llIntelligentDelivery = rootView.findViewById(id);
      if (llIntelligentDelivery == null) {
        break missingId;
      }

      id = R.id.rv_exposure_num;
      RecyclerView rvExposureNum = rootView.findViewById(id);
      if (rvExposureNum == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_exposure_explain;
      TextView tvExposureExplain = rootView.findViewById(id);
      if (tvExposureExplain == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_delivery;
      TextView tvIntelligentDelivery = rootView.findViewById(id);
      if (tvIntelligentDelivery == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. The constructor is private, so this is
      // the only place a binding is created.
      return new FragmentAppPopularizeBinding((LinearLayout) rootView, btnAddRedbag,
          btnAppPopularize, llExposureNum, llIntelligentDelivery, rvExposureNum, tvAppName,
          tvExposureExplain, tvIntelligentDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
