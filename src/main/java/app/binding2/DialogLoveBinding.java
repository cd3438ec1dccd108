/*
 * View binding for the dialog_love layout. inflate builds the view tree and hands the root to
 * bind. bind finds the two TextViews by id and keeps them with the root in one holder whose fields
 * are final. The layout root must be a QMUIRoundLinearLayout that holds views with ids tv_commit
 * and tv_count, or bind throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.user.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogLoveBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCount;

  private DialogLoveBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attaching stays under the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block leaves id naming the first
    // view that was not found. For example, a missing tv_count gives a message ending in
    // id/tv_count.
    missingId: {
      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // QMUIRoundLinearLayout.
      return new DialogLoveBinding((QMUIRoundLinearLayout) rootView, tvCommit, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
