/*
 * Gives typed access to the acticity_app_preview_web layout: a RelativeLayout root with an
 * ImageView, a FrameLayout named layoutWebControl and a ComTopBarLayout. inflate creates the tree
 * and passes it to bind. bind resolves the three children by id in the order btn_back,
 * layout_web_control, topBarLayout. It either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.app.R;
import com.fenvetro.provider.weiget.ComTopBarLayout;

public final class AppPreviewWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout layoutWebControl;

  @NonNull
  public final ComTopBarLayout topBarLayout;

  private AppPreviewWebBinding(@NonNull RelativeLayout root, @NonNull ImageView btnBack,
      @NonNull FrameLayout layoutWebControl, @NonNull ComTopBarLayout topBarLayout) {
    this.root = root;
    this.btnBack = btnBack;
    this.layoutWebControl = layoutWebControl;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppPreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPreviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acticity_app_preview_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPreviewWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id holds the one that failed, and
    // getResourceName turns it into a package:type/entry string for the message. Example: if
    // layout_web_control is missing, btn_back is found, the second check breaks, and topBarLayout
    // is never looked up.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_web_control;
      FrameLayout layoutWebControl = rootView.findViewById(id);
      if (layoutWebControl == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      ComTopBarLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new AppPreviewWebBinding((RelativeLayout) rootView, btnBack, layoutWebControl,
          topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
