/*
 * Binds item_hot, a row built on a QMUILinearLayout root with a head image, a progress bar and
 * title, count and total-count texts. inflate ends in bind, which checks the five IDs in order.
 * bind builds a binding only when all of them resolve and otherwise throws a NullPointerException
 * with the first missing ID's name.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.chat.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemHotBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  private ItemHotBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUIRadiusImageView ivHead,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the item root, with any parent used only for
    // LayoutParams. The parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // This ID is written as progressBar in the layout, not in the underscore form the other IDs
      // use.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUILinearLayout. A plain LinearLayout
      // root fails here with ClassCastException.
      return new ItemHotBinding((QMUILinearLayout) rootView, ivHead, progressBar, tvCount, tvTitle,
          tvTotalCount);
    }
    // The failing lookup's id becomes a full resource name, so the exception points at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
