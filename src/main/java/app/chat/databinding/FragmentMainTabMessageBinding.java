/*
 * Binds the fragment_main_tab_message layout: a RelativeLayout root holding a QMUI round button,
 * two FrameLayouts, two ImageViews, a QMUI linear layout, a SmartRefreshLayout and a RecyclerView.
 * A caller either inflates the layout through inflate or binds a root it already has. Either way,
 * bind resolves all eight ids before the constructor runs, so a returned binding has no null
 * field. One missing id stops binding with an exception that names that id, and no partial binding
 * is ever returned.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainTabMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCount;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flAddressList;

  @NonNull
  public final ImageView ivAddMenu;

  @NonNull
  public final ImageView ivAddressList;

  @NonNull
  public final QMUILinearLayout llSearch;

  /**
   * bind casts the view found under R.id.refreshLayout to SmartRefreshLayout, so the layout must
   * declare that class or a subclass under this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view is cast to RecyclerView in bind, so any other class under rv_view fails binding even
   * though the id is present.
   */
  @NonNull
  public final RecyclerView rvView;

  private FragmentMainTabMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnCount, @NonNull FrameLayout container,
      @NonNull FrameLayout flAddressList, @NonNull ImageView ivAddMenu,
      @NonNull ImageView ivAddressList, @NonNull QMUILinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.container = container;
    this.flAddressList = flAddressList;
    this.ivAddMenu = ivAddMenu;
    this.ivAddressList = ivAddressList;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root's layout parameters are
    // left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs; a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_tab_message, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a true attachToParent with a null parent
      // fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked from btn_count through rv_view in this order, and the order decides which id
    // is reported when several are absent. If ll_search and rv_view are both missing, only
    // ll_search is named.
    missingId: {
      id = R.id.btn_count;
      QMUIRoundButton btnCount = (QMUIRoundButton) rootView.findViewById(id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_address_list;
      FrameLayout flAddressList = (FrameLayout) rootView.findViewById(id);
      if (flAddressList == null) {
        break missingId;
      }

      id = R.id.iv_add_menu;
      ImageView ivAddMenu = (ImageView) rootView.findViewById(id);
      if (ivAddMenu == null) {
        break missingId;
      }

      id = R.id.iv_address_list;
      ImageView ivAddressList = (ImageView) rootView.findViewById(id);
      if (ivAddressList == null) {
        break missingId;
      }

      id = R.id.ll_search;
      QMUILinearLayout llSearch = (QMUILinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = (RecyclerView) rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeds, so a wrong root
      // class surfaces as ClassCastException rather than the missing-view error.
      return new FragmentMainTabMessageBinding((RelativeLayout) rootView, btnCount, container,
          flAddressList, ivAddMenu, ivAddressList, llSearch, refreshLayout, rvView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to recover from a layout mismatch
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
