package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for fragment_recommend_friend. Every field is non-null once bind returns.
 */
public final class FragmentRecommendFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendFriend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  private FragmentRecommendFriendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecommendFriend, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDynamic) {
    this.rootView = rootView;
    this.rvRecommendFriend = rvRecommendFriend;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_recommend_friend;
      RecyclerView rvRecommendFriend = rootView.findViewById(id);
      if (rvRecommendFriend == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      return new FragmentRecommendFriendBinding((LinearLayout) rootView, rvRecommendFriend, refreshLayout, rvDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
