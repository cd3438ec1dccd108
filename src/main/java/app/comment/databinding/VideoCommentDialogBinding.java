package app.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltero.comment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views within the layout dialog_video_comment.xml
 */
public final class VideoCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view for layout dialog_video_comment.xml
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView atIcon;

  /**
   * A view for layout dialog_video_comment.xml
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentText;

  /**
   * A view for layout dialog_video_comment.xml
   */
  @NonNull
  public final TextView totalCountText;

  /**
   * Private. bind only calls this after all six views have been found.
   */
  private VideoCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView atIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView commentList,
      @NonNull TextView commentText, @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.atIcon = atIcon;
    this.refreshLayout = refreshLayout;
    this.commentList = commentList;
    this.commentText = commentText;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's root. When attachToParent is true, a null
    // parent fails here with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy from the specified root view.
   */
  @NonNull
  public static VideoCommentDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checked in this order; the exception names only the first id that is absent, even if later
    // ones are missing too.
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView atIcon = rootView.findViewById(id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      // The id must match the layout's spelling exactly as written, or the lookup returns null and
      // binding fails.
      id = R.id.tv_comment_toatal_count;
      TextView totalCountText = rootView.findViewById(id);
      if (totalCountText == null) {
        break missingId;
      }

      // The root view itself is cast, so dialog_video_comment must have a LinearLayout at its top.
      return new VideoCommentDialogBinding((LinearLayout) rootView, closeButton, atIcon,
          refreshLayout, commentList, commentText, totalCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
