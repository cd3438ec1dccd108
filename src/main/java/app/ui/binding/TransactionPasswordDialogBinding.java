/*
 * Wraps the inflated dialog_transaction_password layout, whose root must be a LinearLayout, and
 * exposes its one password input. Both inflate overloads inflate the layout without attaching it
 * and add the root to the parent only when asked. They then pass the root to bind, which looks up
 * the required child and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.provider.R;
import com.kenny.separatededittext.SeparatedEditText;

/**
 * Holds the views of dialog_transaction_password.
 */
public final class TransactionPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatedEditText passwordInput;

  private TransactionPasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull SeparatedEditText passwordInput) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false, so the parent's layout
    // params apply, and the attach step happens separately below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_transaction_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup fall through to one shared error path. id keeps the
    // ID last looked up, so the message names the missing view, e.g. a resource name ending in
    // id/password_input.
    missingId: {
      id = R.id.password_input;
      SeparatedEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      return new TransactionPasswordDialogBinding((LinearLayout) rootView, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
