/*
 * Inflates dialog_friend_manage and binds four views under a LinearLayout root: two plain Views
 * found under header_view and footer_view, a RecyclerView and an ImageView. bind resolves them in
 * the order header_view, footer_view, recycler_view, iv_close and throws on the first id not
 * found. It passes the views to the private constructor in that same order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for dialog_friend_manage. Every field is non-null once bind returns.
 */
public final class DialogFriendManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class under header_view satisfies the lookup; the same holds
   * for footerView.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivClose;

  private DialogFriendManageBinding(@NonNull LinearLayout rootView, @NonNull View headerView, @NonNull View footerView, @NonNull RecyclerView recyclerView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_friend_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendManageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // Example: a tree that has header_view but no footer_view stops here. id holds
      // R.id.footer_view, and recycler_view and iv_close are never searched.
      id = R.id.footer_view;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogFriendManageBinding((LinearLayout) rootView, headerView, footerView, recyclerView, ivClose);
    }
    // The resource name is looked up only on failure, so a successful bind makes no call to
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
