/*
 * Exposes the fragment_friend_list layout through a LinearLayout root plus a search container, a
 * SmartRefreshLayout and a RecyclerView. Either inflate overload builds the tree from that
 * resource and passes its root to bind, which looks up ll_search, refresh and rv_view in that
 * order. The first one missing stops the lookups, and its id becomes the text of a
 * NullPointerException. Otherwise all three go into the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.user.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvView;

  private FragmentFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the inflated root itself is what goes to bind, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_search;
      QMUILinearLayout llSearch = (QMUILinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The id differs from the field name: refreshLayout is filled from refresh.
      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = (RecyclerView) rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      return new FragmentFriendListBinding((LinearLayout) rootView, llSearch, refreshLayout,
          rvView);
    }
    // Reached only through a break, so id is the first failed lookup; when all three are found,
    // the return above skips this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
