/*
 * Inflates or wraps the dialog_today_work_complete layout and exposes its close image and confirm
 * text as typed fields. Both inflate overloads end in bind, which looks each required view up by
 * id and either builds the binding or throws, naming the first one it could not find.
 */
package app.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.video.R;

/**
 * Typed view references for dialog_today_work_complete. Every field is non-null once bind returns.
 */
public final class DialogTodayWorkCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogTodayWorkCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayWorkCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayWorkCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and the inflated root itself is returned; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_today_work_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayWorkCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block before the constructor runs, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, else ClassCastException.
      return new DialogTodayWorkCompleteBinding((LinearLayout) rootView, ivClose, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
