/*
 * Binds the item_at_me layout: a LinearLayout root with two QMUI radius images and three
 * TextViews. Both inflate overloads end in bind, which resolves five ids in order. It returns a
 * binding only when all five resolve and the root is a LinearLayout, and throws on the first
 * missing id.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemAtMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  /**
   * Like ivHead this is a QMUIRadiusImageView, so both image ids must be declared with that class
   * or a subclass for the casts in bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAtMeBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView ivHead,
      @NonNull QMUIRadiusImageView ivImg, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // keeping the cast in bind valid.
    View root = inflater.inflate(R.layout.item_at_me, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here and must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtMeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order is iv_head, iv_img, tv_content, tv_name, tv_time. If iv_img and tv_time are
      // both missing, iv_img is reported.
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      QMUIRadiusImageView ivImg = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast is the one check left that can
      // fail.
      return new ItemAtMeBinding((LinearLayout) rootView, ivHead, ivImg, tvContent, tvName, tvTime);
    }
    // For example, if every id but tv_time is found, id holds R.id.tv_time and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
