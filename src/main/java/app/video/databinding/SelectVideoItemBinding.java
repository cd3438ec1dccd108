/*
 * Inflates the item_select_video layout and binds its three children under a RelativeLayout root:
 * a check icon, a rounded image and a count text. Either inflate overload ends in bind. bind
 * checks each id in turn and either builds the binding or throws a NullPointerException naming the
 * first id that is missing.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.video.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class SelectVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final QMUIRadiusImageView ivImg;

  @NonNull
  public final TextView tvCount;

  private SelectVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull QMUIRadiusImageView ivImg, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImg = ivImg;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root. Passing a parent with
    // attachToParent false sizes the root against that parent's layout params without adding the
    // root to it.
    View root = inflater.inflate(R.layout.item_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Example: if iv_img is absent, id still holds R.id.iv_img after the break, so the message
    // reports iv_img, not iv_check or tv_count.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_img;
      QMUIRadiusImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SelectVideoItemBinding((RelativeLayout) rootView, ivCheck, ivImg, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
