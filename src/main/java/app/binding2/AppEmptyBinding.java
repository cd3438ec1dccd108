/*
 * Binds the view_app_list_empty layout, whose LinearLayout root carries two TextViews found under
 * btn_publish_app and btn_empty_action. inflate inflates that layout and calls bind. bind checks
 * both ids in turn and throws on the first one missing; otherwise it stores the root and both
 * views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for view_app_list_empty_user1_unused. Every field is non-null once bind returns.
 */
public final class AppEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPublishApp;

  @NonNull
  public final TextView btnEmptyAction;

  private AppEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPublishApp, @NonNull TextView btnEmptyAction) {
    this.rootView = rootView;
    this.btnPublishApp = btnPublishApp;
    this.btnEmptyAction = btnEmptyAction;
  }

  /**
   * Returns the same LinearLayout that bind received, already narrowed from View by a cast, so
   * callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEmptyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.btn_publish_app;
      TextView btnPublishApp = rootView.findViewById(id);
      if (btnPublishApp == null) {
        break missingId;
      }

      id = R.id.btn_empty_action;
      TextView btnEmptyAction = rootView.findViewById(id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      return new AppEmptyBinding((LinearLayout) rootView, btnPublishApp, btnEmptyAction);
    }
    // Turns the int into a package:id/entry name, so a missing btn_empty_action is reported by
    // that entry name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
