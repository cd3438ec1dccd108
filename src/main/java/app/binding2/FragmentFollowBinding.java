/*
 * Gives typed access to the fragment_follow layout: the root LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a search LinearLayout. Both inflate overloads inflate the layout and pass
 * it to bind. bind finds the three children in a fixed order and throws naming the first missing
 * id. The private constructor is the only place the final fields are set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for fragment_follow. Every field is non-null once bind returns.
 */
public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout llSearch;

  private FragmentFollowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvView, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.refreshLayout = refreshLayout;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      // Trace: with rv_view present but refresh_layout missing, id is reassigned to
      // R.id.refresh_layout before the break, so the message names refresh_layout.
      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The cast happens last. A root that is not a LinearLayout throws ClassCastException even
      // though all three lookups passed.
      return new FragmentFollowBinding((LinearLayout) rootView, rvView, refreshLayout, llSearch);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
