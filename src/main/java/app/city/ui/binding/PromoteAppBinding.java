/*
 * Collects the promote app fragment's views into one object: a selection row, its add icon, the
 * app logo and name, a hint and a clear button. inflate creates the tree from the layout and
 * always passes it to bind. bind resolves each id under the root in declaration order and builds
 * the object through the private constructor. The first absent id ends binding with a
 * NullPointerException that names it.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for fragment_promote_app. Every field is non-null once bind returns.
 */
public final class PromoteAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this group and the root are LinearLayouts. This one is found by id, while the root is
   * simply the view that bind receives.
   */
  @NonNull
  public final LinearLayout selectAppLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView clearButton;

  private PromoteAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectAppLayout, @NonNull ImageView addIcon, @NonNull ImageView appLogo, @NonNull TextView appNameText, @NonNull TextView hintText, @NonNull ImageView clearButton) {
    this.rootView = rootView;
    this.selectAppLayout = selectAppLayout;
    this.addIcon = addIcon;
    this.appLogo = appLogo;
    this.appNameText = appNameText;
    this.hintText = hintText;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promote_app, parent, false);
    // Requires a non-null parent; the view is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each findViewById walks the subtree on its own, so bind makes six separate searches from
      // the root, and views nested at any depth are still found.
      id = R.id.select_app_layout;
      LinearLayout selectAppLayout = rootView.findViewById(id);
      if (selectAppLayout == null) {
        break missingId;
      }

      id = R.id.add_icon;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      return new PromoteAppBinding((LinearLayout) rootView, selectAppLayout, addIcon, appLogo, appNameText, hintText, clearButton);
    }
    // Example: if hint_text is absent, the lookups stop right after app_name_text succeeds. id
    // then holds R.id.hint_text, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
