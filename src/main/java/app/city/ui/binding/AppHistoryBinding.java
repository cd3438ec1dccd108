/*
 * Binds the fragment_app_history layout: a root LinearLayout holding a SmartRefreshLayout, its
 * ClassicsHeader and a RecyclerView. inflate creates the tree and calls bind, which looks the
 * three ids up in order. The first one not found stops the search and is named in a
 * NullPointerException. Otherwise all three references go into the private constructor.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for fragment_app_history. Every field is non-null once bind returns.
 */
public final class AppHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own id under the root, not reached through the RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by its own id anywhere under the root; bind does not check that it sits inside
   * refreshLayout.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private AppHistoryBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ClassicsHeader refreshHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.refreshHeader = refreshHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout params; attaching is done manually below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the exception can name the failed lookup.
    int id;
    missingId: {
      // Order of lookups: refresh_layout, refresh_header, recycler_view; only the first missing
      // one is reported.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast.
      return new AppHistoryBinding((LinearLayout) rootView, refreshLayout, refreshHeader, recyclerView);
    }
    // Runs only after a break; the success path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
