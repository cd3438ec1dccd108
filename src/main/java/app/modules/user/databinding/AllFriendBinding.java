/*
 * Gives typed access to the all_friend layout under a LinearLayout root: a back icon, a
 * SmartRefreshLayout, a search EditText with a clear icon, and a RecyclerView. Screens obtain an
 * instance from inflate, or from bind when the view already exists. Both paths run the same five
 * ordered id lookups and either return a fully populated instance or throw. Fields are final and
 * public, so callers read the views directly; getRoot is the only accessor.
 */
package app.modules.user.databinding;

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
import com.fenvetro.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for all_friend. Every field is non-null once bind returns.
 */
public final class AllFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as SmartRefreshLayout, so the view with id refresh_layout must be that class or a
   * subclass; any other type makes the assignment in bind throw ClassCastException instead of
   * taking the missing-id path.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvFriend;

  private AllFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull RecyclerView rvFriend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvFriend = rvFriend;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, the outermost view of the layout and
   * the one to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFriendBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    // A labeled block replaces a separate exception per view: each failed lookup breaks out of it
    // and skips the return, so one throw after the block serves all five views.
    missingId: {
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

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      return new AllFriendBinding((LinearLayout) rootView, ivBack, refreshLayout, etSearch, ivClear, rvFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
