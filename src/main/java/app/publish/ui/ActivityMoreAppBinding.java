/*
 * Binds the activity_more_app layout to typed fields: a LinearLayout root with a round submit
 * button, a back image, a SmartRefreshLayout, a RecyclerView for the app list and a title text.
 * bind checks the five children in that order, and the first one it cannot find ends the check.
 * That id is then reported in a NullPointerException. The inflate methods only create the tree and
 * hand its root to bind, so an instance always holds all five views.
 */
package app.publish.ui;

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

import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final TextView tvTitle;

  private ActivityMoreAppBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAppList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvAppList = rvAppList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the call
    // still returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_more_app, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation; attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches the root and all its descendants and returns null when no view has
      // this id, which is the case checked below.
      QMUIRoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_app_list;
      RecyclerView rvAppList = rootView.findViewById(id);
      if (rvAppList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block; the cast needs the layout's root to be
      // a LinearLayout.
      return new ActivityMoreAppBinding((LinearLayout) rootView, btnSubmit, ivBack, refreshLayout,
          rvAppList, tvTitle);
    }
    // Reached only through a break, so id still holds the first missing view; a layout without
    // rv_app_list, for example, ends with that resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
