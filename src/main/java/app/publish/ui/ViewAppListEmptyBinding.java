/*
 * Binds the view_app_list_empty layout. inflate creates the tree, and bind casts its root to
 * LinearLayout, finds the reminder layout and the content text by id, and stores all of them in
 * final fields. contentLayout and getRoot return the same view object. When a required child is
 * missing, bind throws with that child's resource name.
 */
package app.publish.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewAppListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final QMUILinearLayout remindLayout;

  @NonNull
  public final TextView contentText;

  private ViewAppListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull QMUILinearLayout remindLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.remindLayout = remindLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView afterward means the returned root is
    // always the layout's root. It is never the parent, whichever flag is given.
    View root = inflater.inflate(R.layout.view_app_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // contentLayout needs no lookup. Only ll_remind and tv_content can lead to the missing-id
    // path, and they are checked in that order.
    missingId: {
      // The root layout itself doubles as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_remind;
      QMUILinearLayout remindLayout = (QMUILinearLayout) rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new ViewAppListEmptyBinding((LinearLayout) rootView, contentLayout, remindLayout,
          contentText);
    }
    // getResourceName maps the failing id back to its package:type/entry name, which is used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
