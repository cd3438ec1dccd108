/*
 * Inflates or binds dialog_give_reward_ranking and keeps typed references to its close ImageView,
 * its SmartRefreshLayout and its ranking RecyclerView. Both inflate overloads end in bind. bind
 * looks up the three ids in order and throws a NullPointerException naming the first one absent.
 * The root is cast to LinearLayout.
 */
package app.give.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltero.dalvidex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for dialog_give_reward_ranking. Every field is non-null once bind returns.
 */
public final class RewardRankingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rankingRecyclerView;

  private RewardRankingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rankingRecyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.refreshLayout = refreshLayout;
    this.rankingRecyclerView = rankingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardRankingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardRankingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When attachToParent is true, the view is added
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardRankingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (iv_close, refresh_layout, rv_ranking) decides which id the exception names
    // when several are missing.
    missingId: {
      id = R.id.iv_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rankingRecyclerView = rootView.findViewById(id);
      if (rankingRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even after all
      // three views were found.
      return new RewardRankingDialogBinding((LinearLayout) rootView, closeView, refreshLayout, rankingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing id, for example the name of
    // R.id.rv_ranking when only the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
