/*
 * Binds a linear-root layout holding a swipe refresh container and a ViewPager2 video list.
 * inflate builds the layout and hands its root to bind, which finds both children or throws naming
 * the first one absent. Callers use the public fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvetro.app.R;

public final class FragmentAuditVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 vpVideoList;

  private FragmentAuditVideoBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewPager2 vpVideoList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment by delegating to the three-argument form.
   */
  @NonNull
  public static FragmentAuditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout comes from the fully qualified R class, not the one imported here. A true
   * attachToParent requires a non-null parent, since it is dereferenced.
   */
  @NonNull
  public static FragmentAuditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.DalteRo.citybei.R.layout.fragment_audit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id holding the missing view's id, which becomes the
    // error message below.
    missingId: {
      // refresh_layout is resolved through the imported R class while vp_video_list uses the fully
      // qualified one. Both must match ids present in the inflated layout.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.DalteRo.citybei.R.id.vp_video_list;
      ViewPager2 vpVideoList = rootView.findViewById(id);
      if (vpVideoList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAuditVideoBinding((LinearLayout) rootView, refreshLayout, vpVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
