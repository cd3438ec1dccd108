/*
 * Binds the link input fragment's title field, URL field and preview button to typed fields.
 * inflate builds the tree and delegates to bind. bind looks up the three ids in order and throws
 * with the resource name of the first one that is absent.
 */
package app.city.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.city.R;

/**
 * Typed view references for fragment_link_input. Every field is non-null once bind returns.
 */
public final class LinkInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView urlInput;

  @NonNull
  public final TextView previewButton;

  private LinkInputBinding(@NonNull LinearLayout rootView, @NonNull EditText titleInput, @NonNull TextView urlInput, @NonNull TextView previewButton) {
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.urlInput = urlInput;
    this.previewButton = previewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_input;
      EditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      // Typed as TextView. Because EditText extends TextView, either a plain TextView or an
      // EditText carrying this id passes the lookup.
      id = R.id.url_input;
      TextView urlInput = rootView.findViewById(id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.preview_button;
      TextView previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new LinkInputBinding((LinearLayout) rootView, titleInput, urlInput, previewButton);
    }
    // For example, if preview_button is missing, id still holds R.id.preview_button here and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
