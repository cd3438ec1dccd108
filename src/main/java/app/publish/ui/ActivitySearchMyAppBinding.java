/*
 * Binds the activity_search_my_app layout to typed fields: a LinearLayout root with a
 * SearchEditText, a search row, a SmartRefreshLayout, a RecyclerView and a cancel text. bind looks
 * up the five children in that order, and the first one it cannot find stops binding with a
 * NullPointerException naming its id. The inflate methods create the tree and delegate to bind,
 * and the private constructor is called only after every lookup has succeeded.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.weiget.SearchEditText;
import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchMyAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEditText etContent;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchMyAppBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditText etContent, @NonNull QMUILinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvView = rvView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated, so the root's layout_ attributes from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_search_my_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMyAppBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.et_content;
      // findViewById's generic result is cast when it is assigned, so a view with this id of a
      // different type throws ClassCastException here instead of at first use.
      SearchEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivitySearchMyAppBinding((LinearLayout) rootView, etContent, llSearch,
          refreshLayout, rvView, tvCancel);
    }
    // id holds the view that was missing when the block was left by a break, and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
