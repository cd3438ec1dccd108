/*
 * Binds the activity_search_app layout to typed fields: a LinearLayout root with a round submit
 * button, an app-name text field, a back image, a search row, a SmartRefreshLayout and a
 * RecyclerView. bind looks up the six children in that order, and the first one it cannot find is
 * reported by resource name in a NullPointerException. Both inflate methods only build the tree
 * and call bind. Instances come only from bind, so each field holds a view that was found.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final EditText etAppName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApp;

  private ActivitySearchAppBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull EditText etAppName, @NonNull ImageView ivBack,
      @NonNull QMUILinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvApp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAppName = etAppName;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvApp = rvApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated layout params, so the layout_ attributes in
    // its XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects; a
    // given parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    if (attachToParent) {
      // Attached by hand, so attachToParent true needs a non-null parent or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The field etAppName is bound from the id et_app_anme, spelled as it stands in the
      // resources, so any lookup or rename of this view must use that id.
      id = R.id.et_app_anme;
      EditText etAppName = rootView.findViewById(id);
      if (etAppName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      QMUILinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = rootView.findViewById(id);
      if (rvApp == null) {
        break missingId;
      }

      // All six views were found by this point; the cast throws ClassCastException if the root of
      // the layout is not a LinearLayout.
      return new ActivitySearchAppBinding((LinearLayout) rootView, btnSubmit, etAppName, ivBack,
          llSearch, refreshLayout, rvApp);
    }
    // Only reached through a break, so id is the first view that was missing, e.g. a layout
    // without rv_app reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
