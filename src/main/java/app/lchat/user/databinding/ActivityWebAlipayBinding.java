/*
 * Binds the activity_web_alipay layout to a FrameLayout container and a back button. inflate
 * builds the tree and passes its root to bind. bind finds both views and calls the private
 * constructor, or throws naming the view it could not find.
 */
package app.lchat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;

/**
 * Typed view references for activity_web_alipay. Every field is non-null once bind returns.
 */
public final class ActivityWebAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView backButton;

  private ActivityWebAlipayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView backButton) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, unchanged, each time.
    return rootView;
  }

  @NonNull
  public static ActivityWebAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater whatever attachToParent says, so the returned view is this
    // layout's root. Any attaching happens by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAlipayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // lookups have passed.
      return new ActivityWebAlipayBinding((LinearLayout) rootView, container, backButton);
    }
    // If container is absent, the back_button lookup is never made and the message names
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
