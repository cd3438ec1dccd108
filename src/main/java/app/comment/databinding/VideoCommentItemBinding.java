/*
 * View binding for one comment row of item_video_comment: bind looks up thirteen child views by id
 * under a RelativeLayout root and keeps them as final fields, and both inflate overloads load the
 * layout and then hand the root to bind. The first view that cannot be found stops the lookup and
 * causes a NullPointerException naming that id, so a renamed or deleted view in the layout fails
 * when the row is bound, not later when a field is used.
 */
package app.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.comment.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Views within the layout item_video_comment.xml
 */
public final class VideoCommentItemBinding implements ViewBinding {
  /**
   * Bind casts the given view to RelativeLayout, so a layout with a different root type throws
   * ClassCastException once all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUILinearLayout replyButton;

  @NonNull
  public final LinearLayout likeSwitch;

  /**
   * Looked up by iv_like.
   */
  @NonNull
  public final ImageView likeIcon;

  /**
   * A TextView, although its id is iv_like_count.
   */
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final QMUIRadiusImageView userHead;

  /**
   * Looked up by layout1.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout replyLayout;

  /**
   * A QMUIRoundLinearLayout, although its id is tv_author; the same holds for authorTagLayout and
   * tv_author_tag.
   */
  @NonNull
  public final QMUIRoundLinearLayout authorLayout;

  @NonNull
  public final QMUIRoundLinearLayout authorTagLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tagUserNameText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private: instances come only from bind, after every view has been checked as non-null.
   */
  private VideoCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUILinearLayout replyButton, @NonNull LinearLayout likeSwitch,
      @NonNull ImageView likeIcon, @NonNull TextView likeCount,
      @NonNull QMUIRadiusImageView userHead, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout replyLayout, @NonNull QMUIRoundLinearLayout authorLayout,
      @NonNull QMUIRoundLinearLayout authorTagLayout, @NonNull TextView contentText,
      @NonNull TextView dateText, @NonNull TextView tagUserNameText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.likeSwitch = likeSwitch;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.userHead = userHead;
    this.contentLayout = contentLayout;
    this.replyLayout = replyLayout;
    this.authorLayout = authorLayout;
    this.authorTagLayout = authorTagLayout;
    this.contentText = contentText;
    this.dateText = dateText;
    this.tagUserNameText = tagUserNameText;
    this.userNameText = userNameText;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static VideoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is {@code true} and
   * {@code parent} is {@code null}.
   */
  @NonNull
  public static VideoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; adding is done separately below.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      // Added before binding, so the returned binding's root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy from the specified root view.
   */
  @NonNull
  public static VideoCommentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order starting at btn_reply, so when several views are missing only
    // the first one in that order is reported.
    missingId: {
      id = R.id.btn_reply;
      QMUILinearLayout replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.btn_switch_like;
      LinearLayout likeSwitch = rootView.findViewById(id);
      if (likeSwitch == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      QMUIRadiusImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.tv_author;
      QMUIRoundLinearLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_tag;
      QMUIRoundLinearLayout authorTagLayout = rootView.findViewById(id);
      if (authorTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_tag_user_name;
      TextView tagUserNameText = rootView.findViewById(id);
      if (tagUserNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new VideoCommentItemBinding((RelativeLayout) rootView, replyButton, likeSwitch,
          likeIcon, likeCount, userHead, contentLayout, replyLayout, authorLayout, authorTagLayout,
          contentText, dateText, tagUserNameText, userNameText);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
