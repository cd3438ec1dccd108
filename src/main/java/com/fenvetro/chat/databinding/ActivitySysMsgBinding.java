/*
 * Collects the system message screen's views into final fields resolved from activity_sys_msg: a
 * back icon, five LinearLayout rows, the refresh header, the pull-to-refresh container and the
 * list. Callers either inflate through the two overloads or pass an already inflated root to bind,
 * and every path ends in bind. bind checks nine ids in declaration order and throws on the first
 * missing one, so the ids after it are not checked.
 */
package com.fenvetro.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvetro.chat.R;

/**
 * Typed view references for activity_sys_msg. Every field is non-null once bind returns.
 */
public final class ActivitySysMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv_back, the same id the other bindings here use for their back icons.
   */
  @NonNull
  public final ImageView backView;

  /**
   * topicView through groupView map to ll_topic, ll_message, ll_friend, ll_moment and ll_group
   * respectively.
   */
  @NonNull
  public final LinearLayout topicView;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final LinearLayout friendView;

  @NonNull
  public final LinearLayout momentView;

  @NonNull
  public final LinearLayout groupView;

  /**
   * Typed as ClassicsHeader. A view with id header of another class fails the implicit cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivitySysMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull LinearLayout topicView, @NonNull LinearLayout messageView, @NonNull LinearLayout friendView, @NonNull LinearLayout momentView, @NonNull LinearLayout groupView, @NonNull ClassicsHeader header, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.topicView = topicView;
    this.messageView = messageView;
    this.friendView = friendView;
    this.momentView = momentView;
    this.groupView = groupView;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so the binding's root is
    // always the inflated layout. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout topicView = rootView.findViewById(id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout friendView = rootView.findViewById(id);
      if (friendView == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayout momentView = rootView.findViewById(id);
      if (momentView == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      // header is checked before refresh_layout, so if both are absent the error names header.
      id = R.id.header;
      ClassicsHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySysMsgBinding((LinearLayout) rootView, backView, topicView, messageView, friendView, momentView, groupView, header, refreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into a readable name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
