/*
 * Wraps the item_publish_redpacket_tag layout, whose root is a QMUILinearLayout holding a TextView
 * with ID tv_content, so callers get typed references instead of repeated findViewById calls.
 * Callers either use an inflate overload, which ends in bind, or call bind on a view that is
 * already inflated; bind looks up the child and builds the instance.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.redpacket.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class PublishRedpacketTagBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root view to both fields.
   */
  @NonNull
  public final QMUILinearLayout tagLayout;

  @NonNull
  public final TextView tvContent;

  private PublishRedpacketTagBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout tagLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishRedpacketTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishRedpacketTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout params, and the view is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_publish_redpacket_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishRedpacketTagBinding bind(@NonNull View rootView) {
    QMUILinearLayout tagLayout = (QMUILinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new PublishRedpacketTagBinding((QMUILinearLayout) rootView, tagLayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
